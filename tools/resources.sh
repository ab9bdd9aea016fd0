#!/usr/bin/env bash
# Maven puts no AAR on a class path: this unpacks each AAR that the build copied, puts its
# classes.jar on the class path, and lets Debian's aapt make R and the resource APK from the
# app's res/ and each AAR's res/.
set -eu
cd "$(dirname "$0")/.."
res=() packages=()
for aar in target/aars/*.aar target/test-aars/*.aar; do
  dir=target/aar/$(basename "$aar" .aar)
  rm -rf "$dir" && mkdir -p "$dir"
  (cd "$dir" && jar xf "$OLDPWD/$aar")
  case $aar in target/aars/*) out=target/classes ;; *) out=target/test-classes ;; esac
  mkdir -p "$out"
  [ -f "$dir/classes.jar" ] && (cd "$out" && jar xf "$OLDPWD/$dir/classes.jar")
  [ "$out" = target/classes ] || continue
  [ -d "$dir/res" ] && res+=(-S "$dir/res")
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J target/generated-sources/r \
  -F target/resources.ap_ --extra-packages "$(IFS=:; echo "${packages[*]}")"
