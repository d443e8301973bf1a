#!/bin/sh
# The resource step of the build (called by pom.xml). Each AAR's classes.jar is unpacked into the class folder, so it
# is on the compile and test class path; Debian's aapt compiles src/main/res with the res/ of the AARs into the R
# classes the code imports and into the resource package Robolectric loads.
# Arguments: the folder of the copied AARs, the build folder, framework-res.apk.
set -e
aars=$1; out=$2; framework=$3
res="-S src/main/res"
packages="com.elterix.transit.ui:cn.com.norronix.zjessc:com.dtf.face.verify"
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
for aar in "$aars"/*.aar; do
  d=${aar%.aar}
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$aar" 'classes.jar' 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
  [ -f "$d/classes.jar" ] && unzip -qq -o "$d/classes.jar" -x 'META-INF/*' -d "$out/classes" 2>/dev/null
  case "$d" in */com.android.support.*) packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"; continue;; esac  # the support library: classes and R, not its res
  [ -d "$d/res" ] && res="$res -S $d/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages="$packages:$pkg"
done
assets=""; [ -d src/main/assets ] && assets="-A src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml $res $assets \
  -I "$framework" -J "$out/generated-sources/r" --extra-packages "$packages" -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.melvitix.jhsmk
PROPS
