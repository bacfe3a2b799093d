/*
 * Empty base; AccountStorage holds this type but casts to PrefsStorage.
 */
package app.account.storage;

public abstract class BaseStorage {
}
