#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources) after maven-dependency-plugin has
# written target/aar/main.txt and target/aar/test.txt (':'-separated AAR paths, dependency order).
#  - unpacks every AAR to target/aar/<name>/
#  - puts classes.jar (+ libs/*.jar) of main AARs into target/classes, of test-only AARs into
#    target/test-classes (Maven leaves AARs off every class path)
#  - runs aapt: R.java for the app and (--extra-packages) for every library package, and the
#    resource apk that Robolectric loads (binary resources mode)
#  - writes com/android/tools/test_config.properties for Robolectric
# usage: android.sh <basedir> <builddir> <app package>
set -euo pipefail
BASE=$1; OUT=$2; APP_PKG=$3
FW_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
command -v "$AAPT" >/dev/null && [ -f "$FW_RES" ] || {
  echo "android.sh: needs Debian's aapt and android-framework-res (apt-get install aapt android-framework-res)" >&2
  exit 1; }

AAR=$OUT/aar
MANIFEST=$BASE/src/main/AndroidManifest.xml
mkdir -p "$AAR" "$OUT/classes" "$OUT/test-classes" "$OUT/generated-sources/r" \
         "$OUT/generated-test-resources/robolectric/com/android/tools"
rm -rf "$AAR/assets"; mkdir -p "$AAR/assets"
[ -d "$BASE/src/main/assets" ] && cp -r "$BASE/src/main/assets/." "$AAR/assets/"

split() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }

# AARs are built for aapt2; rewrite what Debian's aapt (aapt1) rejects
fix_res() {
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;                 # <id/> (aapt2 only)
    s{<attr\b([^>]*?)\s+format="[^"]*"([^>]*?\bname="android:)}{<attr$1$2}g;   # format on android:* attr
    s{(<attr\b[^>]*?\bname="android:[^"]*")\s+format="[^"]*"}{$1}g;
    s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;  # 30% dimen
  '
  # aapt2 resolves @id/x before (or without) its @+id/x; aapt1 needs every id declared up front
  local ids
  ids=$(grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$1" | sed -E 's/^@\+?id\///' | sort -u)
  if [ -n "$ids" ]; then
    mkdir -p "$1/values"
    { echo '<?xml version="1.0" encoding="utf-8"?>'; echo '<resources>'
      printf '    <item type="id" name="%s"/>\n' $ids
      echo '</resources>'; } > "$1/values/aapt1_ids.xml"
  fi
}

unpack() {  # <aar> -> prints the unpack dir
  local aar=$1 dir
  dir=$AAR/$(basename "$aar" .aar)
  if [ ! -f "$dir/.stamp" ] || [ "$aar" -nt "$dir/.stamp" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -d "$dir/res" ] && fix_res "$dir/res"
    touch "$dir/.stamp"
  fi
  echo "$dir"
}

classes_into() {  # <dir> <classes dir>
  local dir=$1 dest=$2 j
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] || continue
    unzip -q -o "$j" -d "$dest" || [ $? -eq 1 ]   # 1 = warning only (e.g. an empty classes.jar)
  done
  return 0
}

RES_ARGS=(-S "$BASE/src/main/res")
PKGS=()
declare -A SEEN=()
while read -r aar; do
  SEEN[$aar]=1
  dir=$(unpack "$aar")
  classes_into "$dir" "$OUT/classes"
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
  [ -d "$dir/assets" ] && cp -r "$dir/assets/." "$AAR/assets/"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != "$APP_PKG" ] && PKGS+=("$pkg")
done < <(split "$AAR/main.txt")

# test-only AARs (androidx.test:monitor from Robolectric): classes only
while read -r aar; do
  [ -n "${SEEN[$aar]:-}" ] && continue
  dir=$(unpack "$aar")
  classes_into "$dir" "$OUT/test-classes"
done < <(split "$AAR/test.txt")

EXTRA=$(printf '%s\n' "${PKGS[@]}" | awk '!s[$0]++' | paste -sd: -)

rm -rf "$OUT/generated-sources/r"; mkdir -p "$OUT/generated-sources/r"
"$AAPT" package -f -m \
  --auto-add-overlay --non-constant-id --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FW_RES" \
  "${RES_ARGS[@]}" \
  -A "$AAR/assets" \
  -J "$OUT/generated-sources/r" \
  --custom-package "$APP_PKG" \
  --extra-packages "$EXTRA" \
  --output-text-symbols "$AAR" \
  -F "$OUT/resources.ap_"
# the app's code switches on R.id: its own R holds constants (same inputs, same ids)
rm -rf "$AAR/app-r"; mkdir -p "$AAR/app-r"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors -M "$MANIFEST" -I "$FW_RES" \
  "${RES_ARGS[@]}" -J "$AAR/app-r" --custom-package "$APP_PKG"
cp "$AAR/app-r/${APP_PKG//.//}/R.java" "$OUT/generated-sources/r/${APP_PKG//.//}/R.java"

# Robolectric (binary resources mode) reads this from the test class path
cat > "$OUT/generated-test-resources/robolectric/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$MANIFEST
android_merged_assets=$AAR/assets
android_resource_apk=$OUT/resources.ap_
android_custom_package=$APP_PKG
EOF
