#!/usr/bin/env bash
# Explodes the AARs that Maven copied into target/aars, puts their classes on the class path,
# and makes the R classes of the app and its libraries with Debian's aapt (one id space).
set -euo pipefail
target="$1"
base="$(cd "$(dirname "$0")/.." && pwd)"
aars="$target/aars"; out="$target/aar"; gen="$target/generated-sources/r"
# the sources that both compilers read: src/main/java less the files named in build-excludes.txt
rm -rf "$target/src-main"; cp -r "$base/src/main/java" "$target/src-main"
(cd "$target/src-main" && grep -v '^#' "$base/build-excludes.txt" | tr '\n' '\0' | xargs -0 rm -f)
# @Parcelize classes go apart: the pom compiles them first with the Parcelize plugin (embeddable compiler)
rm -rf "$target/src-parcelize"; mkdir -p "$target/src-parcelize"
(cd "$target/src-main" && { grep -rl --include='*.kt' '^@Parcelize' . || true; } | while read -r f; do
    mkdir -p "$target/src-parcelize/$(dirname "$f")"; mv "$f" "$target/src-parcelize/$f"; done)

rm -rf "$out" "$gen"; mkdir -p "$out" "$gen" "$target/classes" "$target/test-classes"

# R packages that the code imports, besides the app's own and the AARs'
R_PACKAGES="com.obraren.stepaward.business com.obraren.tool.base com.obraren.tool.web com.obraren.sceneadsdk
com.obraren.sceneadsdk.iqiyicore com.obraren.sceneadsdk.support cn.obraren.company.base com.obraren.content.base
com.obraren.content.baidu com.bytedance.sdk.dp com.bytedance.novel.pangolin com.bytedance.common.utility xm.lucky.luckysdk"

res_args=(); packages=()
for aar in "$aars"/*.aar; do
    name=$(basename "$aar" .aar); dir="$out/$name"
    unzip -q -o "$aar" -d "$dir"
    case "$name" in
        androidx.test*|org.robolectric*) classes="$target/test-classes" ;;
        *) classes="$target/classes" ;;
    esac
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes" -x 'META-INF/*' >/dev/null 2>&1 || true
    case "$name" in com.android.support.*|android.arch.*) continue ;; esac   # classes only: androidx has their resources
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        # aapt v1 can't read some newer resource forms: rewrite them on the unpacked copy
        rm -rf "$dir"/res/*-v31 "$dir"/res/*-v33 "$dir"/res/*-v34
        find "$dir/res" -name '*.xml' -print0 | xargs -0 sed -i -E \
            -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#(<attr name="android:[^"]+")\s+format="[^"]*"#\1#g' \
            -e 's#<attr format="[^"]*" (name="android:[^"]+")#<attr \1#g' \
            -e 's#"@id/#"@+id/#g' \
            -e 's#android:lStar#lStar#g' \
            -e 's#<dimen name="([^"]+)">([0-9.]+)%</dimen>#<item type="fraction" name="\1">\2%</item>#g'
        for f in $(grep -rhoE '<item type="fraction" name="[^"]+"' "$dir/res" | sed -E 's/.*name="([^"]+)"/\1/'); do
            grep -rl "@dimen/$f\b" "$dir/res" | xargs -r sed -i "s#@dimen/$f\b#@fraction/$f#g"
        done
        res_args+=(-S "$dir/res")
    fi
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
packages+=($R_PACKAGES)
extra=$(printf '%s:' "${packages[@]}"); extra=${extra%:}

aapt package -f -m --auto-add-overlay --no-version-vectors -J "$gen" -F "$target/resources.ap_" \
    -M "$base/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
    -S "$base/src/main/res" "${res_args[@]}" -A "$base/src/main/assets" --extra-packages "$extra"

# where Robolectric finds the compiled resources and the manifest
mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.quavafen.stepaward
PROPS
