#!/usr/bin/env bash
# Resources with Debian's aapt (aapt1, framework-res of API 29): R.java for the app, for every AAR that has
# resources and for com.gardaza.framework; target/resources.apk for Robolectric; AAR classes into target/classes.
set -euo pipefail
T=${1:-target}; A=$T/aars; FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/generated-sources/aapt" "$T/classes"
RES=(); PKGS=com.gardaza.framework:net.scsk.site_management
for aar in "$A"/*.aar; do
  d=${aar%.aar}; rm -rf "$d"; unzip -qq -o "$aar" -d "$d"
  # Maven puts no AAR on a class path: their classes.jar (and libs/*.jar) go into target/classes, with META-INF/*.kotlin_module for the Kotlin extension functions
  for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qq -o "$j" -d "$T/classes" -x 'META-INF/MANIFEST.MF' 'META-INF/*androidx_test*' 2>/dev/null; done
  # an R class for every AAR whose R.txt is not empty (its code may use R.styleable etc.)
  if [ -s "$d/R.txt" ]; then PKGS+=":$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"; fi
  [ -d "$d/res" ] || continue
  RES+=(-S "$d/res")
  # aapt2-only input that aapt1 rejects. appcompat 1.3.1/core 1.6.0/material 1.4.0/constraintlayout 2.1.4 need only
  # the <id> and android:-attr-format rewrites and the @id fix; lStar: core >= 1.7; fraction, -v31: material >= 1.6.
  rm -rf "$d"/res/*-v3[0-9]*            # API 31+ dirs name framework resources that API 29 lacks
  if grep -q '<macro ' "$d/res/values/values.xml" 2>/dev/null; then   # material >= 1.9: inline <macro>s
    sed -n -E 's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1([<"])|\2\\1|g#p' "$d/res/values/values.xml" > "$d/macros.sed"
    find "$d/res" -name '*.xml' -exec sed -i -E -f "$d/macros.sed" -e '/<macro name=/d' {} +
  fi
  find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' \
    -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' \
    -e 's#<dimen name="([^"]*)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
  # aapt1 resolves "@id/x" only after x was defined: allow forward references in layouts
  find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" -I "$FW" \
  --extra-packages "$PKGS" -J "$T/generated-sources/aapt" -F "$T/resources.apk"
# kotlinc 1.7 rejects android-all 15's META-INF/*.kotlin_module (metadata 1.9): strip them from kotlinc's copy
zip -qd "$T/kotlinc/android-all.jar" 'META-INF/*.kotlin_module' >/dev/null 2>&1 || true
