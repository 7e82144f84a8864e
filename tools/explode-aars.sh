#!/usr/bin/env bash
# Unzips the AARs that maven-dependency-plugin copied to target/aar (and target/aar-test),
# rewrites the support-library based ones to AndroidX names (tools/Jetify.java), and
# explodes their classes into target/classes (test-only ones into target/test-classes),
# the first entry of every compile and test class path.
set -euo pipefail
target=$1
here=$(cd "$(dirname "$0")" && pwd)
cp="$target/tools/asm.jar:$target/tools/asm-commons.jar"
jetify() { case "$1" in dagger-android*|rxbinding*|library-2.4.1.1*) return 0;; esac; return 1; }

explode() { # aar-file out-dir classes-dir
  local aar=$1 name dir
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    local jars=()
    [ -f "$dir/classes.jar" ] && jars+=("$dir/classes.jar")
    [ -d "$dir/libs" ] && for j in "$dir"/libs/*.jar; do [ -f "$j" ] && jars+=("$j"); done
    for j in "${jars[@]}"; do
      if jetify "$name"; then
        java -cp "$cp" "$here/Jetify.java" "$j" "$j.jetified" && mv "$j.jetified" "$j"
      fi
    done
    touch "$dir/.done"
  fi
  mkdir -p "$2"
  for j in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$2"
    [ -f "$j" ] && { unzip -q -o "$j" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || true; }
  done
  return 0
}

for aar in "$target"/aar/*.aar; do explode "$aar" "$target/classes"; done
for aar in "$target"/aar-test/*.aar; do
  [ -f "$target/aar/$(basename "$aar")" ] && continue
  cp "$aar" "$target/aar/"
  explode "$target/aar/$(basename "$aar")" "$target/test-classes"
  rm -f "$target/aar/$(basename "$aar")"
done
