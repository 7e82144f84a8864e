#!/usr/bin/env bash
# Links src/main/AndroidManifest.xml and src/main/res with the AARs' resources against Debian's
# framework-res.apk: writes R for the app, for the capture SDK's package and for every library
# package with resources (target/generated-sources/r), and the resource package Robolectric
# loads (target/resources.ap_).
set -euo pipefail
base=$1
target=$2
out="$target/generated-sources/r"
rm -rf "$out"; mkdir -p "$out"
args=()
[ -d "$base/src/main/res" ] && args+=(-S "$base/src/main/res")
# The app's assets and the AARs' assets (ThreeTenABP's time-zone data) go to target/assets, which
# the package and Robolectric (android_merged_assets) read.
assets="$target/assets"
rm -rf "$assets"; mkdir -p "$assets"
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets/." "$assets/"
for dir in "$target"/aar/*/assets; do if [ -d "$dir" ]; then cp -r "$dir/." "$assets/"; fi; done
args+=(-A "$assets")
packages=de.teltanix.projects.customer.insiders.smartcapture.sdk
for dir in "$target"/aar/*/; do
  [ -f "$dir/AndroidManifest.xml" ] || continue
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    packages="$packages:$pkg"
  fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out" -F "$target/resources.ap_" --extra-packages "$packages"
