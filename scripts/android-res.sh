#!/usr/bin/env bash
# Android resources + AAR classes for a plain-Maven build (no Gradle, no Android SDK).
# Run by exec-maven-plugin in generate-sources, after maven-dependency-plugin:build-classpath
# wrote target/aar/{main-aars,all-aars,android-all}.txt in initialize. It
#  1. unpacks every AAR into target/aar/{main,test}/<artifact-version>/
#  1b. jetifies an AAR still written against the support library (scripts/Jetify.java, with
#     jetifier-processor copied to target/jetifier in initialize), as Gradle's enableJetifier does
#  2. puts each AAR's classes.jar (+ libs/*.jar) on the class path by extracting it into
#     target/classes (compile/runtime AARs) or target/test-classes (test-only AARs such as
#     androidx.test:monitor, which robolectric brings)
#  3. rewrites the aapt2-only constructs in the AARs' res/ that aapt 1 rejects
#  4. builds target/android/framework-ext.apk: the public framework resources of API 30-35
#     (names and ids from android-all's android.R) that the API 29 framework-res.apk lacks
#  5. runs aapt (Debian package aapt, v1) on src/main/res + every AAR's res/ against
#     framework-res.apk + framework-ext.apk: target/android/resources.ap_, R.txt and the
#     app's R.java; then one R.java per library package from that library's R.txt
#  6. writes com/android/tools/test_config.properties for Robolectric (binary resources mode)
# Needs: apt-get install -y aapt android-framework-res unzip ; a JDK (javap)
set -euo pipefail

BASE=${1:?basedir}
TARGET=${2:?build dir}
MANIFEST=$BASE/src/main/AndroidManifest.xml
APP_PACKAGE=${APP_PACKAGE:-$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$MANIFEST" | head -1)}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-res.sh: $FRAMEWORK_RES missing (apt-get install android-framework-res)" >&2; exit 1; }

AARDIR=$TARGET/aar
GEN=$TARGET/generated-sources/r
OUT=$TARGET/android
rm -rf "$AARDIR/main" "$AARDIR/test" "$GEN" "$OUT"
mkdir -p "$AARDIR/main" "$AARDIR/test" "$GEN" "$OUT" "$TARGET/classes" "$TARGET/test-classes"

# build-classpath writes one line, entries separated by ':'
split() { { tr ':' '\n' < "$1"; echo; } | sed '/^$/d'; }
split "$AARDIR/main-aars.txt" > "$AARDIR/main.lst"
split "$AARDIR/all-aars.txt"  > "$AARDIR/all.lst"
grep -vxF -f "$AARDIR/main.lst" "$AARDIR/all.lst" > "$AARDIR/test.lst" || true

unpack() { # $1 = aar file, $2 = dest root, $3 = classes dir
  local aar=$1 dest=$2/$(basename "$1" .aar) classes=$3
  mkdir -p "$dest"
  unzip -q -o "$aar" -d "$dest"
  if [ -f "$dest/classes.jar" ]; then
    unzip -q -o "$dest/classes.jar" -d "$classes"
  fi
  if [ -d "$dest/libs" ]; then
    for j in "$dest"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$classes"; done
  fi
  echo "$dest"
}

# AAR res/ is written for aapt2; rewrite the aapt2-only forms that aapt 1 rejects:
#   <id name="x"/>                          -> <item type="id" name="x"/>   ("Found tag id where item is expected")
#   <attr format="..." name="android:x"/>   -> <attr name="android:x"/>     ("Attribute android:x has already been defined")
#   "@id/x" used before "@+id/x" in layouts  -> "@+id/x"                    ("No resource found that matches the given name")
#   <macro name="m">v</macro> + "@macro/m"  -> v inlined, macro dropped     ("Found tag macro where item is expected")
#   <dimen name="x">30%</dimen>             -> <item type="dimen" format="fraction">  ("Fraction types not allowed")
MACRO_SED=$AARDIR/macros.sed
sanitize_res() {
  find "$1" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
  find "$1" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([-+0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' \
    -e '/<macro name=.*<\/macro>/d'
  if [ -s "$MACRO_SED" ]; then
    { grep -rl '@macro/' "$1" || true; } | xargs -r sed -i -E -f "$MACRO_SED"
  fi
}

RES_DIRS=()
PACKAGES=()
while read -r aar; do
  unzip -p "$aar" classes.jar > "$AARDIR/classes.tmp" 2>/dev/null || true
  if unzip -p "$AARDIR/classes.tmp" 2>/dev/null | grep -acE 'android/support/(annotation|design|v7|v4/(view|content|widget))/' >/dev/null; then
    mkdir -p "$AARDIR/jetified"
    java -cp "$TARGET/jetifier/*" "$BASE/scripts/Jetify.java" "$aar" "$AARDIR/jetified/$(basename "$aar")" 2>/dev/null
    aar=$AARDIR/jetified/$(basename "$aar")
  fi
  d=$(unpack "$aar" "$AARDIR/main" "$TARGET/classes")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_DIRS+=("$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && PACKAGES+=("$pkg $d")
  fi
done < "$AARDIR/main.lst"

# macros are single-line <macro name="n">value</macro> in values*.xml (material >= 1.9)
: > "$MACRO_SED"
if [ ${#RES_DIRS[@]} -gt 0 ]; then
  grep -rhoE '<macro name="[^"]+">[^<]*</macro>' "${RES_DIRS[@]}" --include='*.xml' 2>/dev/null \
    | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1([^A-Za-z0-9_.])|\2\\1|g#' > "$MACRO_SED" || true
fi
RES_ARGS=()
for r in "${RES_DIRS[@]}"; do
  sanitize_res "$r"
  RES_ARGS+=(-S "$r")
done
while read -r aar; do
  unpack "$aar" "$AARDIR/test" "$TARGET/test-classes" >/dev/null
done < "$AARDIR/test.lst"

# aapt 1 only knows the API 29 framework (framework-res.apk). AARs built for newer SDKs name
# framework resources added in API 30-35 (android:lStar in androidx.core >= 1.7, the
# @android:color/system_* palette in material >= 1.5, ...). Build a small extra include package
# "android" (id 0x01) that declares just those names at their real ids, read from the public R
# class of the android-all jar Robolectric runs on; aapt 1 accepts several -I packages.
FW_EXT=$OUT/framework-ext.apk
ANDROID_ALL=$(tr ':' '\n' < "$AARDIR/android-all.txt" | grep -m1 'android-all' || true)
if [ -n "$ANDROID_ALL" ]; then
  JAVAP=$(command -v javap || echo "${JAVA_HOME:-/usr}/bin/javap")
  FX=$OUT/framework-ext
  mkdir -p "$FX/res/values" "$FX/rcls"
  unzip -q -o "$ANDROID_ALL" 'android/R$*.class' -d "$FX/rcls"
  classes=$(cd "$FX/rcls" && ls android/R\$*.class | sed -e 's#/#.#' -e 's#\.class$##')
  "$JAVAP" -constants -cp "$FX/rcls" $classes > "$FX/r-new.txt"
  "$AAPT" dump resources "$FRAMEWORK_RES" | grep -o 'spec resource 0x[0-9a-f]* android:[a-z]*/[^:]*' | awk '{print $4}' > "$FX/r-old.txt"
  awk 'FNR == NR { split($1, a, "[:/]"); n = a[3]; if (a[2] == "style") gsub(/\./, "_", n); have[a[2] " " n] = 1; next }
    /^public final class android\.R\$/ { t = $4; sub(/.*\$/, "", t); next }
    /public static final int [A-Za-z0-9_]+ = [0-9]+;/ {
      n = $5; v = $7; sub(/;/, "", v)
      if ((t " " n) in have) next
      if (t == "attr")          d = "<attr name=\"" n "\"/>"
      else if (t == "color")    d = "<color name=\"" n "\">#00000000</color>"
      else if (t == "dimen")    d = "<dimen name=\"" n "\">0dp</dimen>"
      else if (t == "string")   d = "<string name=\"" n "\">x</string>"
      else if (t == "id")       d = "<item type=\"id\" name=\"" n "\"/>"
      else if (t == "bool")     d = "<bool name=\"" n "\">false</bool>"
      else if (t == "integer")  d = "<integer name=\"" n "\">0</integer>"
      else if (t == "drawable") d = "<drawable name=\"" n "\">#00000000</drawable>"
      else if (t == "array")    d = "<array name=\"" n "\"/>"
      else if (t == "style")  { gsub(/_/, ".", n); d = "<style name=\"" n "\" parent=\"\"/>" }
      else next
      printf "  %s\n  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>\n", d, t, n, v
    }
    BEGIN { print "<resources>" } END { print "</resources>" }' "$FX/r-old.txt" "$FX/r-new.txt" > "$FX/res/values/public.xml"
  echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > "$FX/AndroidManifest.xml"
  "$AAPT" package -f -x -M "$FX/AndroidManifest.xml" -S "$FX/res" -F "$FW_EXT"
fi
INCLUDE_ARGS=(-I "$FRAMEWORK_RES")
[ -f "$FW_EXT" ] && INCLUDE_ARGS+=(-I "$FW_EXT")

ASSETS_ARGS=()
[ -d "$BASE/src/main/assets" ] && ASSETS_ARGS=(-A "$BASE/src/main/assets")

# app R.java (all resources, final ids) + resources.ap_ + R.txt
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  "${ASSETS_ARGS[@]}" \
  "${INCLUDE_ARGS[@]}" \
  -J "$GEN" \
  -F "$OUT/resources.ap_" \
  --output-text-symbols "$OUT" 2>&1 | { grep -v -e '^ResourceType W .*\(entry count inconsistent\|is beyond type entryCount\|is larger than entry count\)' \
        -e '^warning: Package not found for resource #0101' || true; } >&2
[ "${PIPESTATUS[0]}" = 0 ] || { echo "android-res.sh: aapt failed" >&2; exit 1; }

# One R class per library package, holding only that library's symbols (its R.txt) with the
# app's final values (aapt 1's --extra-packages would copy all ~40k symbols into every package).
# Styleable indexes must come from the app's R.txt: aapt 1 orders styleable attrs by id.
gen_lib_r() { # $1 package, $2 R.txt of the library (maybe several concatenated)
  local dir="$GEN/$(echo "$1" | tr . /)"
  mkdir -p "$dir"
  awk -v pkg="$1" '
    FNR == NR {                       # the app R.txt
      if ($1 == "int[]") { v = $0; sub(/^[^{]*/, "", v); arr[$3] = v }
      else val[$2 SUBSEP $3] = $4
      next
    }
    {                                 # the library R.txt
      type = $2; name = $3
      if ((type SUBSEP name) in seen) next
      seen[type SUBSEP name] = 1
      if ($1 == "int[]") { if (!(name in arr)) next; line = "    public static final int[] " name " = " arr[name] ";" }
      else { if (!((type SUBSEP name) in val)) next; line = "    public static final int " name " = " val[type SUBSEP name] ";" }
      if (!(type in body)) order[++n] = type
      body[type] = body[type] "\n  " line
    }
    END {
      print "/* generated by scripts/android-res.sh from R.txt */"
      print "package " pkg ";"
      print "public final class R {"
      print "  private R() {}"
      for (i = 1; i <= n; i++) { t = order[i]; print "  public static final class " t " {\n    private " t "() {}" body[t] "\n  }" }
      print "}"
    }' "$OUT/R.txt" "$2" > "$dir/R.java"
}
for pkg in $(printf '%s\n' "${PACKAGES[@]}" | cut -d' ' -f1 | sort -u); do
  [ "$pkg" = "$APP_PACKAGE" ] && continue
  cat $(printf '%s\n' "${PACKAGES[@]}" | awk -v p="$pkg" '$1 == p { print $2 "/R.txt" }') 2>/dev/null > "$OUT/lib-R.txt" || true
  [ -s "$OUT/lib-R.txt" ] && gen_lib_r "$pkg" "$OUT/lib-R.txt"
done
rm -f "$OUT/lib-R.txt"

# The app's own libraries (com.briletec.*) are built into the app: each package that code takes R
# from gets an R with the app's own resources (src/main/res) at the app's final values.
python3 "$BASE/scripts/own-res-symbols.py" "$BASE/src/main/res" > "$OUT/own-R.txt"
for pkg in ${OWN_PACKAGES:-com.briletec.libapparch com.briletec.libappshell com.briletec.libappwall com.briletec.libnetdisk com.briletec.libtts com.briletec.libads}; do
  gen_lib_r "$pkg" "$OUT/own-R.txt"
done

# Robolectric (binary resources mode) reads this from the test class path
CFG=$TARGET/test-classes/com/android/tools/test_config.properties
mkdir -p "$(dirname "$CFG")"
{
  echo "android_merged_manifest=$MANIFEST"
  echo "android_resource_apk=$OUT/resources.ap_"
  echo "android_custom_package=$APP_PACKAGE"
} > "$CFG"
