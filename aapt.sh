# Unpacks the AAR dependencies (classes into target/classes), makes R for the app and each library
# with Debian's aapt, and tells Robolectric where the compiled resources are.
set -e
T=target
mkdir -p $T/aarx $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
S= P=
for a in $T/aar/*.aar; do
  n=$T/aarx/$(basename $a .aar)
  unzip -qo $a -d $n
  unzip -qo $n/classes.jar -d $T/classes
  [ -d $n/res ] && S="$S -S $n/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $n/AndroidManifest.xml)"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r --extra-packages ${P#:} -F $T/resources.ap_
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=seldelin.chankythoughts\n' \
  "$PWD/src/main/AndroidManifest.xml" "$PWD/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
