#!/bin/bash
# Unpacks the AARs that Maven copied to target/aar, puts their classes on the class path,
# and has aapt make R for the app and every library with resources, plus the binary
# resources and manifest that Robolectric loads (target/test-classes/.../test_config.properties).
set -e
T="$PWD/target"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r" "$T/unpacked"
RES=()
PACKAGES=()
for aar in "$T"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/unpacked/$name"
  out="$T/classes"
  case "$name" in androidx.test.*) out="$T/test-classes" ;; esac
  if [ ! -d "$dir" ]; then
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -s "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$out" || true; }
    done
  fi
  case "$name" in androidx.*) continue ;; esac
  [ -d "$dir/res" ] && RES+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
EXTRA=$(IFS=:; echo "androidx.core:${PACKAGES[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES[@]}" \
  -I "$FRAMEWORK" --extra-packages "$EXTRA" \
  -J "$T/generated-sources/r" -F "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.example.a14409.overtimerecord
PROPS
