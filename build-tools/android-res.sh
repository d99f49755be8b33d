#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (target/aar-files.txt), puts their classes into target/classes,
# and compiles src/main/res with the AARs' resources through Debian's aapt into target/resources.ap_
# and the R classes (app package + --extra-packages). Usage: android-res.sh TARGET_DIR
set -euo pipefail
target=$(cd "$1" && pwd)
base=$(cd "$target/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
aardir=$target/aar
gen=$target/generated-sources/aapt
classes=$target/classes
stamp=$target/android-res.stamp

inputs=$( { cat "$target/aar-files.txt"; cat "$0"; cat "$base/build-tools/r-packages.txt"; cat "$base/src/main/AndroidManifest.xml";
           find "$base/src/main/res" "$base/src/main/assets" -type f -printf '%p %T@ %s\n' 2>/dev/null | sort; } | md5sum | cut -d' ' -f1)
if [ -f "$stamp" ] && [ "$(cat "$stamp")" = "$inputs" ] && [ -f "$target/resources.ap_" ] && [ -f "$classes/.aar-classes" ]; then
  echo "resources up to date"; exit 0
fi

# classes of the previous unpack go first, so that a version change leaves none behind
if [ -f "$target/aar-classes.lst" ]; then
  (cd "$classes" && xargs -a "$target/aar-classes.lst" -d '\n' rm -f) || true
fi
rm -rf "$aardir" "$gen" "$target/aar-classes.lst"
mkdir -p "$aardir" "$gen" "$classes"

IFS=: read -r -a aars < "$target/aar-files.txt" || true
for aar in "${aars[@]}"; do
  [ -n "$aar" ] || continue
  group=$(basename "$(dirname "$(dirname "$(dirname "$aar")")")")
  dir=$aardir/$group.$(basename "$aar" .aar)
  mkdir -p "$dir"
  unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' 'R.txt' 'AndroidManifest.xml' 'res/*' -d "$dir" 2>/dev/null || true
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] || continue
    unzip -Z1 "$jar" | grep -v '/$' | grep -v '^META-INF/' >> "$target/aar-classes.lst" || true
    unzip -qq -o "$jar" -d "$classes" -x 'META-INF/*' 2>/dev/null || true
  done
done
touch "$classes/.aar-classes"

# aapt (v1, API 29) cannot read some aapt2-era syntax of today's AARs: rewrite the unpacked copies
rm -rf "$aardir"/*/res/*-v3[0-9]*
fwattrs=$(aapt dump resources "$framework" | sed -n 's/.*spec resource 0x0101[0-9a-f]* android:attr\/\([A-Za-z0-9_]*\).*/\1/p' | sort -u)
find "$aardir" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
  s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
  s/"\@id\//"\@+id\//g;
  s/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;
  s/(<attr\s+)format="[^"]*"\s+(name="android:[^"]*")/$1$2/g;
  s/(<attr\s+name="android:[^"]*")\s+format="[^"]*"/$1/g;'
# macros: inline their values, then drop them
macros=$(find "$aardir" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -ne 'print "$1\t$2\n" while /<macro name="([^"]*)">([^<]*)<\/macro>/g')
if [ -n "$macros" ]; then
  printf '%s\n' "$macros" > "$target/macros.tsv"
  find "$aardir" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e '
    BEGIN { local $/ = "\n"; open(M, "<", "'"$target"'/macros.tsv"); while (<M>) { chomp; my ($k, $v) = split /\t/; $m{$k} = $v } close M }
    s/<macro name="[^"]*">[^<]*<\/macro>\s*//g;
    s/\@macro\/([A-Za-z0-9_.]+)/exists $m{$1} ? $m{$1} : "\@macro\/$1"/ge;'
fi
# android: attributes that framework-res.apk (API 29) lacks become plain app attributes
declared=$(find "$aardir" -path '*/res/values*' -name '*.xml' -print0 | xargs -0 -r perl -ne 'print "$1\n" while /<attr name="android:([A-Za-z0-9_]+)"/g' | sort -u)
missing=$(comm -23 <(printf '%s\n' "$declared") <(printf '%s\n' "$fwattrs"))
for a in $missing; do
  find "$aardir" -path '*/res/*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
    "s/<attr name=\"android:$a\"\\s*\\/>/<attr name=\"android_$a\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"\\/>/g; s/\\bandroid:$a=\"[^\"]*\"//g; s/<item name=\"android:$a\">[^<]*<\\/item>//g"
done

# library packages whose classes read their own R
extra=()
for dir in "$aardir"/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] || continue
  path=${pkg//.//}
  for jar in "$dir"/classes.jar; do
    [ -f "$jar" ] || continue
    if [ "$(unzip -p "$jar" 2>/dev/null | grep -a -c "$path/R\\$" || true)" != "0" ]; then extra+=("$pkg"); fi
  done
done
# packages of the project's own code that read an R of their own (checked-in R.java files keep theirs)
for pkg in $(cat "$base/build-tools/r-packages.txt"); do extra+=("$pkg"); done

sargs=(-S "$base/src/main/res")
for dir in "$aardir"/*/; do [ -d "$dir/res" ] && sargs+=(-S "${dir%/}/res"); done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$framework" "${sargs[@]}" \
  -A "$base/src/main/assets" \
  -J "$gen" -F "$target/resources.ap_" \
  --extra-packages "$(IFS=:; echo "${extra[*]}")"
# ButterKnife's R2 (same ids as R, for annotations) for the project's packages that name one
for pkg in $(cat "$base/build-tools/r-packages.txt"); do
  dir=$gen/${pkg//.//}
  if [ -f "$dir/R.java" ] && grep -rqs --include='*.java' --include='*.kt' "import $pkg.R2;" "$base/src/main/java"; then
    sed 's/^public final class R {/public final class R2 {/' "$dir/R.java" > "$dir/R2.java"
  fi
done
echo "$inputs" > "$stamp"
echo "resources compiled: ${#extra[@]} extra R packages"
