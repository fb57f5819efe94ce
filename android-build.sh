#!/usr/bin/env bash
# The Android part of a module's build, run from the module folder by the antrun step of the root pom.
# 1. Unpacks each AAR that Maven copied to target/aar-files under target/aars/NAME and puts its
#    classes.jar (and libs/*.jar) into target/classes; the test AARs' classes go into target/test-classes.
# 2. For an app module (one with src/main/AndroidManifest.xml), builds the resources with Debian's aapt,
#    as the Android build would: the module's manifest, res/ and assets/ plus every AAR's res/. It writes
#    the R classes (the manifest's package, each AAR's package and the extra packages given in $1,
#    colon-separated) into target/src, the resource package target/resources.ap_, and
#    com/android/tools/test_config.properties, which Robolectric reads in its binary resource mode.
set -euo pipefail
out=target
mkdir -p "$out/classes" "$out/test-classes"

unpack() { # aar-folder classes-folder
    local aar name dir
    for aar in "$1"/*.aar; do
        [ -e "$aar" ] || continue
        name=$(basename "$aar" .aar)
        dir="$out/aars/$name"
        [ "$dir/.done" -nt "$aar" ] && [ "$dir/.done" -nt "$0" ] && continue
        rm -rf "$dir" && mkdir -p "$dir"
        unzip -q -o "$aar" -d "$dir" 'classes.jar' 'libs/*.jar' 'res/*' 'AndroidManifest.xml' 2>/dev/null || true
        for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
            [ -f "$jar" ] && { unzip -q -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ]; }
            # Kotlin finds a library's top-level functions through its META-INF/*.kotlin_module
            [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$2" 2>/dev/null || [ $? -eq 11 ]; }
        done
        fresh+=("$dir/res")
        touch "$dir/.done"
    done
}
fresh=()
unpack "$out/aar-files" "$out/classes"
# forms that only aapt2 reads, written in aapt's form
[ ${#fresh[@]} -gt 0 ] && python3 "$(dirname "$0")/android-res-fix.py" "$out"/aars/*/res
unpack "$out/test-aar-files" "$out/test-classes"
# dagger-android-support 2.25.2 was built against the support library; the app calls it with androidx
# fragments and activities, so it is pointed at androidx as the Android build's Jetifier would
[ -d "$out/classes/dagger/android/support" ] && python3 "$(dirname "$0")/jetify.py" "$out/classes/dagger/android/support"

[ -f src/main/AndroidManifest.xml ] || exit 0
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p src/main/res src/main/assets "$out/src" "$out/classes/com/android/tools"

packages=()
[ -n "${1:-}" ] && IFS=: read -r -a packages <<< "$1"
res=(-S src/main/res)
for dir in "$out"/aars/*/; do
    case "$dir" in *monitor*|*espresso*) continue ;; esac
    # the support library's resources are the older copies of androidx's: aapt takes androidx's alone
    case "$dir" in */com.android.support.*) ;; *) [ -d "$dir/res" ] && res+=(-S "$dir/res") ;; esac
    if [ -f "$dir/AndroidManifest.xml" ]; then
        pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
        [ -n "$pkg" ] && packages+=("$pkg")
    fi
done

gen="$out/r-gen" && rm -rf "$gen" && mkdir -p "$gen"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
    -I "$framework" -J "$gen" -F "$out/resources.ap_"

# One R class holds every id; each other R package gets a small R whose nested classes extend it, so
# that library and project code read the same values. androidx.core reads
# R.styleable.ColorStateListItem_android_lStar (see android-res-fix.py).
pkg=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
main="$out/src/${pkg//.//}/R.java"
mkdir -p "$(dirname "$main")"
perl -0pe 's{/\*.*?\*/\n?}{}gs' "$gen/${pkg//.//}/R.java" | sed -E -e 's/public static final class/public static class/' \
    -e 's/^(\s*)public static final int ColorStateListItem_lStar = ([0-9]+);/&\n\1public static final int ColorStateListItem_android_lStar = \2;/' \
    > "$main"
classes=$(grep -oE 'public static class [a-z]+' "$main" | awk '{print $4}')
for p in $(printf '%s\n' "${packages[@]}" | sort -u); do
    [ "$p" = "$pkg" ] && continue
    f="$out/src/${p//.//}/R.java"
    mkdir -p "$(dirname "$f")"
    { echo "package $p;"; echo; echo "public final class R {"
      for c in $classes; do echo "    public static class $c extends $pkg.R.$c {}"; done
      echo "}"; } > "$f"
done

here=$(pwd)
cat > "$out/classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$here/src/main/AndroidManifest.xml
android_merged_resources=$here/src/main/res
android_merged_assets=$here/src/main/assets
android_resource_apk=$here/$out/resources.ap_
android_custom_package=$pkg
EOF
