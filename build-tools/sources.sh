#!/usr/bin/env bash
# Lays out the main sources that are compiled: src/main/java less the files that don't compile yet
# (the exclude patterns given after TARGET_DIR, relative to src/main/java, bash globs where ** is any path).
# A file named in build-tools/keep.txt is compiled even where a pattern leaves its folder out.
# Files are hard-linked into TARGET_DIR/main-java. Usage: sources.sh TARGET_DIR PATTERN...
set -euo pipefail
shopt -s globstar extglob
target=$1; shift
base=$(cd "$target/.." && pwd)
out=$target/main-java
rm -rf "$out"; mkdir -p "$out"
declare -A keep=()
while read -r k; do [ -n "$k" ] && keep[$k]=1; done < <(grep -v '^#' "$base/build-tools/keep.txt" 2>/dev/null || true)
cd "$base/src/main/java"
kept=0; left=0
for f in **/*.java **/*.kt; do
  skip=
  [ -n "${keep[$f]:-}" ] || for p in "$@"; do [[ $f == $p ]] && { skip=1; break; }; done
  if [ -n "$skip" ]; then left=$((left + 1)); continue; fi
  mkdir -p "$out/$(dirname "$f")"; ln "$f" "$out/$f" 2>/dev/null || cp "$f" "$out/$f"
  kept=$((kept + 1))
done
echo "sources: $kept compiled, $left left out"
# What CC's build plugin does: every IComponent compiled is listed for CC to register at start.
reg=$target/classes/com/billy/cc/core/component
mkdir -p "$reg"
{ grep -rlE --include='*.java' 'implements ([A-Za-z., ]*, *)?IComponent\b|extends BaseComponent\b' "$out" || true
  grep -rlE --include='*.kt' '^(open )?class [A-Za-z]+(\([^)]*\))? *: *([A-Za-z().]*, *)?(IComponent|BaseComponent\(\))' "$out" || true
} | sed -E "s#^$out/##; s#\.(java|kt)\$##; s#/#.#g" | sort > "$reg/components.txt"
