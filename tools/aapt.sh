#!/usr/bin/env bash
# Links the app's resources with every unpacked AAR's res (Debian's aapt 1, API 29 framework-res.apk),
# writes R for the app and each library package, and unpacks each AAR's classes.jar onto the class path.
set -euo pipefail
cd "$(dirname "$0")/.."
out=target; aars=$out/aars
mkdir -p "$out/classes" "$out/generated-sources/r"
for aar in "$out"/aar-files/*.aar; do
    dir=$aars/$(basename "$aar" .aar)
    [ -d "$dir" ] || { mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"; }
done
args=() pkgs=()
for dir in "$aars"/*/; do
    [ -f "$dir/classes.jar" ] && (cd "$out/classes" && unzip -qo "../../$dir/classes.jar")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    # aapt 1 reads neither <id name=".."/> nor a format on an android: attr; API 31's lStar is unknown to it.
    find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
        -e '/android:lStar/d' {} +
    args+=(-S "$dir/res"); pkgs+=("$pkg")
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$extra" -J "$out/generated-sources/r" -F "$out/resources.ap_"
