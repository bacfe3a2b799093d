/*
 * Paged search request that carries a keyword, a page number and a page size on top of the
 * interface version it inherits.
 */
package app.page.query;

public class PageQuery extends VersionedRequest {
    public String keyword;
    public int pageNumber = 1;
    public int countPerPage = 20;


    /**
     * The implicit no-arg super constructor first sets the default interface version, which is
     * overwritten here; the field defaults 1 and 20 are likewise replaced by the arguments.
     */
    public PageQuery(int interfaceVersion, String keyword, int pageNumber, int countPerPage) {
        this.interfaceVersion = interfaceVersion;
        this.keyword = keyword;
        this.pageNumber = pageNumber;
        this.countPerPage = countPerPage;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setCountPerPage(int countPerPage) {
        this.countPerPage = countPerPage;
    }
}
