#!/bin/bash
# Does what Gradle's Android plugin would: takes in the support AARs and makes R with Debian's aapt.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools
S=""; P=""
for a in $T/aar/*.aar; do
  d=${a%.aar}; rm -rf $d; mkdir -p $d; unzip -q -o $a -d $d
  [ -f $d/classes.jar ] && unzip -q -o $d/classes.jar -d $T/classes -x 'META-INF/*'
  if [ -d $d/res ]; then S="$S -S $d/res"; P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S --extra-packages ${P#:} \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<P
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.mfish.tongzhu
P
