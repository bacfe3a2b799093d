#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after
# dependency:copy-dependencies has copied the AARs into target/aar/{main,test}.
#  1. explodes every AAR, puts its classes.jar (and libs/*.jar) into
#     target/classes (main AARs) or target/test-classes (test-only AARs);
#  2. runs Debian's aapt (API 29) over src/main/res + every AAR's res/, giving
#     R.java for the app and for every library package, and target/resources.ap_;
#  3. writes com/android/tools/test_config.properties for Robolectric.
set -euo pipefail
BASE=$(cd "${1:-.}" && pwd)
T=${2:-$BASE/target}
AAPT=${AAPT:-aapt}
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
GEN=$T/generated-sources/aapt
X=$T/aar-exploded

command -v "$AAPT" >/dev/null || { echo "android-prep: '$AAPT' not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "android-prep: $FW missing: apt-get install -y android-framework-res" >&2; exit 1; }
command -v unzip >/dev/null || { echo "android-prep: unzip not found: apt-get install -y unzip" >&2; exit 1; }

# If the set of AARs changed since the last run, drop the classes extracted before.
list=$(ls "$T"/aar/main "$T"/aar/test 2>/dev/null | sort | tr '\n' ' ')
if [ "$(cat "$T/aar.list" 2>/dev/null)" != "$list" ]; then
  rm -rf "$T/classes" "$T/test-classes" "$X"
fi

rm -rf "$X" "$GEN"
mkdir -p "$X" "$GEN" "$T/classes" "$T/test-classes"
for scope in main test; do
  out=$T/classes; [ "$scope" = test ] && out=$T/test-classes
  for aar in "$T/aar/$scope"/*.aar; do
    [ -e "$aar" ] || continue
    [ "$scope" = test ] && [ -e "$T/aar/main/$(basename "$aar")" ] && continue
    d=$X/$scope/$(basename "$aar" .aar)
    mkdir -p "$d"
    unzip -q -o "$aar" -d "$d"
    # aapt 1 does not know aapt2's <id name="x"/> shorthand (lifecycle 2.3+, savedstate 1.1+)
    if [ -d "$d/res" ]; then
      { grep -rlE '<id name=' "$d/res" --include='*.xml' || true; } |
        xargs -r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g'
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$out"; fi
    done
  done
done
# SmartRefreshLayout's classes name android.support.*: give them their AndroidX names
[ -d "$T/classes/com/scwang" ] && java "$BASE/tools/Jetify.java" "$T/classes/com/scwang"
echo "$list" > "$T/aar.list"

# -S order = priority: the app's res first, then the libraries'.
sargs=(-S "$BASE/src/main/res")
pkgs=()
for d in "$X"/main/*/; do
  [ -d "$d/res" ] && sargs+=(-S "$d/res")
  # a library whose R.txt is empty has no R class in its code
  if [ -s "$d/R.txt" ]; then
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aargs=()
[ -d "$BASE/src/main/assets" ] && aargs=(-A "$BASE/src/main/assets")
# the app's framework package has an R of its own (com.valtatra.wz.framework.R)
pkgs+=(com.valtatra.wz.framework)
extra=$(IFS=:; echo "${pkgs[*]}")

"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" "${sargs[@]}" "${aargs[@]}" \
  -I "$FW" \
  -J "$GEN" --extra-packages "$extra" \
  -F "$T/resources.ap_"

cfg=$T/test-classes/com/android/tools
mkdir -p "$cfg"
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$MANIFEST
android_resource_apk=$T/resources.ap_
android_custom_package=$pkg
PROPS
echo "android-prep: $(ls "$X/main" | wc -l) main AARs, $(ls "$X/test" 2>/dev/null | wc -l) test AARs, R for $pkg + ${#pkgs[@]} library packages"
