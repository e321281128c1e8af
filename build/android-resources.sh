#!/usr/bin/env bash
# The Android build step Maven lacks: puts the classes of each unpacked AAR on the class path,
# packages the app's resources with those of the AARs through aapt (R for the app and for every
# library that reads its own R), and writes the test config that points Robolectric at them.
set -euo pipefail
target=$1
base=$(cd "$(dirname "$0")/.." && pwd)
gen=$target/generated-sources/r
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$gen" "$base/src/main/assets"

# Each AAR copied by Maven is opened into a folder of its own; its classes (and the jars inside it)
# go beside the app's classes, or beside the tests' for the test-scoped ones.
unpack() {
  local aars=$1 out=$2 skip=${3:-} aar dir jar
  for aar in "$aars"/*.aar; do
    dir=${aar%.aar}
    if [ -d "$dir" ] || { [ -n "$skip" ] && [ -f "$skip/${aar##*/}" ]; }; then continue; fi
    mkdir -p "$dir" && (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then (cd "$out" && jar xf "$jar" && rm -rf META-INF); fi
    done
  done
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes" "$target/aar/main"

# Resources: the app's first, so they take precedence over the libraries'
res=(-S "$base/src/main/res")
# the core library's own classes read R from its packages too
packages=(com.mirovel.android.core com.mirovel.android.core.view)
# The old support libraries' resources are left out: AndroidX declares the same attributes in
# other formats, and the classes taken from them (for the date picker) read none of them.
for aar in "$target"/aar/main/*/; do
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ] && [[ $package != android.support.* ]]; then
    res+=(-S "$aar/res")
    packages+=("$package")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
# Assets: the app's, then those the AARs bring (the date picker's font), as a merge would give
assets=$target/assets
rm -rf "$assets" && mkdir -p "$assets" && cp -R "$base/src/main/assets/." "$assets/"
for dir in "$target"/aar/main/*/assets; do
  if [ -d "$dir" ]; then cp -Rn "$dir/." "$assets/"; fi
done
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" "${res[@]}" -A "$assets" \
  -I "$framework" -F "$target/resources.ap_" -J "$gen" --extra-packages "$extra"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$assets
android_resource_apk=$target/resources.ap_
android_custom_package=mynet.finans.mobile
PROPS
