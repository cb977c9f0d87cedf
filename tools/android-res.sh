#!/usr/bin/env bash
# generate-sources step of the Maven build:
#  1. unzips the AARs that maven-dependency-plugin copied to target/aars, their classes into target/classes
#     (less play-services-location's LocationServices, which stubs/ stands in for);
#  2. patches their resources for Debian's aapt (aapt1), runs aapt: the app's R.java and the resources apk;
#  3. writes each library's R class (tools/lib-r.py) and Robolectric's test_config.properties;
#  4. stages src/main/java into target/generated-sources/src, less the files of build-excludes.txt
#     (all of them when the second argument is true).
set -euo pipefail
BASE=$(cd "$1" && pwd)
ALL=${2:-false}
T=$BASE/target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
U=$T/aars-unpacked
mkdir -p "$T/classes" "$U"

list=$(cd "$T/aars" && ls *.aar | sort)
if [ "$list" != "$(cat "$U/.list" 2>/dev/null)" ] || [ ! -f "$U/.classes" ]; then
  rm -rf "$U" "$T/classes"
  mkdir -p "$U" "$T/classes"
  for aar in $list; do
    d=$U/${aar%.aar}
    mkdir -p "$d"
    unzip -q -o "$T/aars/$aar" -d "$d"
    for jar in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -d "$T/classes" -x 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 'module-info.class' 'META-INF/versions/*' \
        'com/google/android/gms/location/LocationServices.class'
    done
  done
  python3 "$BASE/tools/lib-r.py" patch "$U"
  (cd "$T/classes" && find . -type f | sort) > "$U/.classes"
  echo "$list" > "$U/.list"
fi
# drop the project's classes of earlier builds, so that a file that left the build leaves no class behind
(cd "$T/classes" && find . -type f | sort | comm -23 - "$U/.classes" | xargs -r rm -f)

args=()
assets=()
for d in $(ls -d "$U"/*/ | sort); do
  [ -d "$d/res" ] && args+=(-S "${d%/}/res")
  [ -d "$d/assets" ] && assets+=(-A "${d%/}/assets")
done
[ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets" "${assets[@]}")
mkdir -p "$T/generated-sources/r" "$T/aapt-symbols" "$BASE/src/main/res"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${args[@]}" "${assets[@]}" \
  -J "$T/generated-sources/r" --output-text-symbols "$T/aapt-symbols" \
  -F "$T/resources.ap_"
python3 "$BASE/tools/lib-r.py" r "$U" "$T/aapt-symbols/R.txt" "$T/generated-sources/r" com.brinobex.businessapp

cfg=$T/generated-test-resources/android/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<CFG
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.brinobex.businessapp
CFG

python3 "$BASE/tools/lib-r.py" stage "$BASE/src/main/java" "$T/generated-sources/src" "$BASE/build-excludes.txt" "$ALL"
