#!/bin/bash
# Unpacks the AARs that target/aar holds: classes into target/classes, resources for aapt; then runs aapt.
set -e
cd "$(dirname "$0")/.."
rm -rf target/aar-res target/assets && mkdir -p target/assets target/aar-res target/classes target/generated-sources/r target/classes/com/android/tools
S="-S src/main/res"; P=""
for f in target/aar/*.aar; do
  n=$(basename "$f" .aar); d=target/aar-res/$n; mkdir -p $d
  unzip -q -o "$f" 'classes.jar' 'res/*' 'assets/*' 'AndroidManifest.xml' -d $d 2>/dev/null || true
  # aapt takes one assets folder: the AARs' assets are merged into it.
  [ -d $d/assets ] && cp -r $d/assets/. target/assets/
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d target/classes -x 'META-INF/*' 2>/dev/null
  # aapt v1 reads ids only as <item type="id">, the form newer AARs no longer use.
  [ -d $d/res ] && sed -i 's/<id name=/<item type="id" name=/' $d/res/values/values.xml 2>/dev/null || true; [ -d $d/res ] && S="$S -S $d/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1)
  [ -n "$pkg" ] && P="$P:$pkg"
done
aapt package -f -m --auto-add-overlay ${P:+--extra-packages ${P#:}} -J target/generated-sources/r -M src/main/AndroidManifest.xml $S -A target/assets -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/app.ap_" "$PWD/src/main/AndroidManifest.xml" > target/classes/com/android/tools/test_config.properties
