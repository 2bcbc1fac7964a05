#!/usr/bin/env bash
# The sources that are built: every .kt/.java file under src/main/java and stubs/, less the
# first-commit files named in build-excluded.txt (files that do not compile yet; the list only
# shrinks), and less stubs/server (the local server stand-in, a test source). Run by exec-maven-plugin in generate-sources; copies them into target/app-sources,
# the build's source directory.
set -euo pipefail
BASE=${1:?basedir}
OUT=${2:?build dir}/app-sources
rm -rf "$OUT"
mkdir -p "$OUT"
cd "$BASE"
excluded=$(mktemp)
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' build-excluded.txt > "$excluded"
for root in src/main/java stubs; do
  [ -d "$root" ] || continue
  find "$root" -path stubs/server -prune -o -type f \( -name '*.kt' -o -name '*.java' \) -print | sort | { grep -vxF -f "$excluded" || true; } |
    while read -r f; do
      dest=$OUT/${f#$root/}
      mkdir -p "$(dirname "$dest")"
      cp "$f" "$dest"
    done
done
rm -f "$excluded"
