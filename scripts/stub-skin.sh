#!/usr/bin/env bash
# The skin the stand-in server serves (stubs/server/skin): builds the skin package with aapt from
# its colours plus one plain image made here (res/drawable/main_content_bg.png), and the plain
# cover and banner pictures of its list entry, and writes skin_info.txt from the template with the
# package's size and MD5. Everything goes to target/stub-skin/www, which AppTestRunner lays over
# its copy of stubs/server/www. Run by exec-maven-plugin in generate-test-resources.
# Needs: aapt, android-framework-res, python3 (as scripts/android-res.sh does).
set -euo pipefail

BASE=${1:?basedir}
TARGET=${2:?build dir}
FRAMEWORK_RES=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
SRC=$BASE/stubs/server/skin
OUT=$TARGET/stub-skin
WWW=$OUT/www
rm -rf "$OUT"
mkdir -p "$OUT/res" "$WWW/miiread/skin/qingzhu" "$WWW/miiread/version/android"

# one-colour PNG: path width height r g b
png() {
  python3 - "$@" <<'EOF'
import struct, sys, zlib
path, w, h, r, g, b = sys.argv[1], *map(int, sys.argv[2:])
raw = b''.join(b'\x00' + bytes((r, g, b)) * w for _ in range(h))
chunk = lambda t, d: struct.pack('>I', len(d)) + t + d + struct.pack('>I', zlib.crc32(t + d) & 0xffffffff)
open(path, 'wb').write(b'\x89PNG\r\n\x1a\n' + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 2, 0, 0, 0))
                       + chunk(b'IDAT', zlib.compress(raw)) + chunk(b'IEND', b''))
EOF
}

cp -r "$SRC/qingzhu/res/." "$OUT/res/"
mkdir -p "$OUT/res/drawable"
png "$OUT/res/drawable/main_content_bg.png" 16 16 241 248 233
"$AAPT" package -f -M "$SRC/qingzhu/AndroidManifest.xml" -S "$OUT/res" -I "$FRAMEWORK_RES" \
  -F "$WWW/miiread/skin/qingzhu.skin"

png "$WWW/miiread/skin/qingzhu/cover.png" 90 120 46 125 50
png "$WWW/miiread/skin/qingzhu/banner.png" 90 160 200 230 201

skin=$WWW/miiread/skin/qingzhu.skin
md5=$(md5sum "$skin" | cut -d' ' -f1)
size="$(( ($(stat -c %s "$skin") + 1023) / 1024 ))KB"
sed -e "s/@MD5@/$md5/" -e "s/@SIZE@/$size/" "$SRC/skin_info.txt" > "$WWW/miiread/version/android/skin_info.txt"
