#!/usr/bin/env bash
# Compiles src/main/res with the resources of every AAR that Maven copied into target/aar into
# the resource APK that Robolectric loads (target/smartmoney.ap_), writes the libraries' R classes
# into target/generated-sources/aapt, and puts the AARs' classes where javac and surefire see them.
# The app's own R.java stays in src/main/java: aapt's copy of it is dropped.
set -euo pipefail
cd "$(dirname "$0")/.."
gen=target/generated-sources/aapt
rm -rf "$gen"
mkdir -p "$gen" target/classes
res=(-S src/main/res)
packages=()
for aar in target/aar/*.aar; do
    dir="${aar%.aar}"
    rm -rf "$dir"
    mkdir -p "$dir"
    (cd "$dir" && jar xf "../$(basename "$aar")")
    if [ -f "$dir/classes.jar" ]; then
        (cd target/classes && jar xf "../../$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]; then
        res+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m -J "$gen" -M src/main/AndroidManifest.xml "${res[@]}" --auto-add-overlay \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/smartmoney.ap_
rm "$gen/com/zalrolix/smartmoney/R.java"
