#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes into target/classes
# (Robolectric's into target/test-classes), builds the resource table with aapt
# from src/main/res and the AARs' res, generates the libraries' R classes, and writes the Robolectric
# test_config.properties that points at the table. Run by Maven (generate-sources).
set -euo pipefail
cd "$(dirname "$0")/.."
top=$(pwd)
t=target
rm -rf $t/aars $t/test-aars $t/aapt-res $t/generated-sources/r
mkdir -p $t/classes $t/test-classes $t/aars $t/test-aars $t/aapt-res $t/generated-sources/r $t/generated-test-resources/com/android/tools

for f in $t/aar/*.aar $t/aar/test/*.aar; do
  case "$f" in */test/*) d=$t/test-aars ;; *) d=$t/aars ;; esac
  n=$(basename "$f" .aar)
  unzip -qo "$f" -d "$d/$n"
done
# Robolectric's own AARs (androidx.test monitor, idling resource) go with the test classes.
for d in $t/test-aars/*/; do (cd $t/test-classes && unzip -qo "$top/$d/classes.jar"); done

res_args=(-S src/main/res)
packages=()
for d in $t/aars/*/; do
  name=$(basename "$d")
  [ -f "$d/classes.jar" ] && (cd $t/classes && unzip -qo "$top/$d/classes.jar")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
  [ -d "$d/res" ] || continue
  cp -r "$d/res" "$t/aapt-res/$name"
  # aapt1 cannot read these forms as the libraries publish them.
  rm -rf "$t/aapt-res/$name/values-v31"
  find "$t/aapt-res/$name" -name '*.xml' -exec sed -i \
    -e 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#"@id/#"@+id/#g' {} +
  res_args+=(-S "$t/aapt-res/$name")
done

aapt package -f -m -M src/main/AndroidManifest.xml "${res_args[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -F $t/jdelivery.ap_ -J $t/generated-sources/r
# The first commit's R.java is the app's R.
rm -f $t/generated-sources/r/com/tellenor/jdelivery/R.java

cat > $t/generated-test-resources/com/android/tools/test_config.properties <<EOP
android_resource_apk=$top/$t/jdelivery.ap_
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_custom_package=com.tellenor.jdelivery
EOP
