#!/usr/bin/env bash
# Compiles the app's resources with Debian's aapt, the way the Android build would:
# unpacks the AARs Maven resolved, puts their classes on the class path, links every
# res/ folder against Debian's framework-res.apk into target/resources.ap_, writes R for
# com.rennolin and each library package, and tells Robolectric where the result lies.
# Maven runs it in generate-sources (see pom.xml); it takes no arguments.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
T=target
FW=/usr/share/android-framework-res/framework-res.apk
GEN=$T/generated-sources/r
rm -rf "$T/aars" "$GEN" "$T/res-ids" "$T/rtxt"
mkdir -p "$T/aars" "$GEN" "$T/res-ids/values" "$T/rtxt" "$T/classes" "$T/test-classes/com/android/tools"

# unpack: $1 class path list written by maven-dependency-plugin, $2 where its classes go
unpack() {
  tr ':' '\n' <"$1" | while read -r aar; do
    [ -n "$aar" ] || continue
    d="$T/aars/$(basename "$aar" .aar)"
    [ -d "$d" ] && continue
    unzip -q -o "$aar" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -q -o "$j" -d "$2" -x "META-INF/*"; fi
    done
    echo "$d" >>"$T/aars/list-$(basename "$2")"
  done
}
: >"$T/aars/list-classes"
unpack "$T/aars-main.txt" "$T/classes"
unpack "$T/aars-test.txt" "$T/test-classes"

res_args=(-S src/main/res -S "$T/res-ids")
while read -r d; do
  [ -d "$d/res" ] || continue
  # aapt v1 knows neither <id name=".."/> nor a format on a re-declared android: attribute.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name=("[^"]*")[[:space:]]*/>#<item type="id" name=\1/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
  res_args+=(-S "$d/res")
  # Library layouts name ids before any file declares them: declare them all up front.
  if [ -f "$d/R.txt" ]; then awk '$1 == "int" && $2 == "id" {print $3}' "$d/R.txt" >>"$T/aars/id-names"; fi
done <"$T/aars/list-classes"
{
  echo '<?xml version="1.0" encoding="utf-8"?>'
  echo '<resources>'
  sort -u "$T/aars/id-names" | sed 's#.*#    <item type="id" name="&"/>#'
  echo '</resources>'
} >"$T/res-ids/values/ids.xml"

aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" "${res_args[@]}" \
  -J "$GEN" -F "$T/resources.ap_" --output-text-symbols "$T"

# Each library reads its resources through an R class of its own package, holding the
# app's values for the names its R.txt lists.
while read -r d; do
  [ -s "$d/R.txt" ] || continue
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  cat "$d/R.txt" >>"$T/rtxt/$pkg"
done <"$T/aars/list-classes"
for f in "$T"/rtxt/*; do
  pkg=$(basename "$f")
  out="$GEN/${pkg//.//}/R.java"
  mkdir -p "$(dirname "$out")"
  awk -v pkg="$pkg" '
    NR == FNR { keep[$2 " " $3] = 1; next }
    !(($2 " " $3) in keep) { next }
    $2 != type { if (type != "") print "  }"; type = $2; print "  public static final class " type " {" }
    $1 == "int[]" { v = $0; sub(/^[^{]*/, "", v); print "    public static final int[] " $3 " = " v ";"; next }
    { print "    public static final int " $3 " = " $4 ";" }
    BEGIN { print "package " pkg ";\n\npublic final class R {" }
    END { if (type != "") print "  }"; print "}" }
  ' "$f" "$T/R.txt" >"$out"
done

# Robolectric reads the binary resources from here.
cat >"$T/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_custom_package=com.rennolin
EOF
