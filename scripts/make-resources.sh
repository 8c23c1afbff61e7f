#!/bin/sh
# Makes R and the resource apk: the app's res/ first, then the res/ of each AAR in the current
# folder, whose classes.jar is also taken out beside it. aapt writes R for the app, for
# com.lanviren.taxi.android and for each AAR's package.
# Arguments: R's output folder, the manifest, the app's res folder, framework-res.apk, the apk to write.
set -e
r_dir=$1 manifest=$2 app_res=$3 framework=$4 apk=$5
res=''
pkgs=com.lanviren.taxi.android
for a in *.aar; do
    [ -e "$a" ] || continue
    unzip -qo -p "$a" classes.jar > "$a.jar"
    d=${a%.aar}
    rm -rf "$d"
    unzip -qo "$a" 'res/*' AndroidManifest.xml -d "$d" 2>/dev/null || true
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
    [ -d "$d/res" ] || continue
    # aapt (v1) reads what aapt2 wrote for these libraries once three things are put its way: an
    # <id> tag, an id used before the layout defines it, and a format given to a framework attribute.
    find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/g' \
        -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' {} +
    find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's/"@id\//"@+id\//g' {} +
    res="$res -S $d/res"
done
aapt package -f -m --auto-add-overlay -J "$r_dir" -M "$manifest" -S "$app_res" $res -I "$framework" \
    --extra-packages "$pkgs" -F "$apk"
