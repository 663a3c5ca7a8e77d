#!/usr/bin/env bash
# Unpacks the AndroidX AARs that Maven copied to target/aar, puts their classes into target/classes,
# and has aapt make R for the SDK and for each AAR package, plus target/resources.ap_ for Robolectric.
set -e
cd "$(dirname "$0")/target"
S=() P=com.velderio.ssp
for a in aar/*.aar; do
  d=${a%.aar}; mkdir -p "$d"; (cd "$d" && jar xf "../$(basename "$a")")
  (cd classes && jar xf "../$d/classes.jar")
  [ -d "$d/res" ] || continue
  for f in "$d"/res/values/*.xml; do [ -f "$f" ] && sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' "$f"; done
  S+=(-S "$d/res"); P+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p generated-sources/r test-classes/com/android/tools
aapt package -f -m --auto-add-overlay -J generated-sources/r -M ../src/main/AndroidManifest.xml -S ../src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F resources.ap_ --extra-packages "$P"
