#!/usr/bin/env bash
# Unpacks the support and library aars, puts their classes on the class path (target/classes)
# and makes R for the app and every aar with Debian's aapt, plus target/resources.ap_ for Robolectric.
set -euo pipefail
shopt -s nullglob
t=target
mkdir -p "$t/classes" "$t/generated-sources/r" "$t/aar"
res_args=()
pkgs=()
for a in "$t"/aars/*.aar; do
    d="$t/aar/$(basename "$a" .aar)"
    if [ ! -d "$d" ]; then
        mkdir -p "$d"
        (cd "$d" && jar xf "$(realpath "../../aars/$(basename "$a")")")
        [ -f "$d/classes.jar" ] && (cd "$t/classes" && jar xf "../aar/$(basename "$d")/classes.jar")
        [ -d "$d/libs" ] && for j in "$d"/libs/*.jar; do (cd "$t/classes" && jar xf "$(realpath "$j")"); done
    fi
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && res_args+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
done
rm -rf "$t/classes/META-INF"
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages "$extra" -F "$t/resources.ap_"
