#!/usr/bin/env bash
# Build step (Maven's generate-sources). Unpacks the support AARs in target/aars and puts their classes
# in target/classes (those of Robolectric's androidx.test AARs in target/test-classes); runs Debian's aapt
# over the app's and the AARs' resources for R.java of every package and the resources apk with the assets;
# tells Robolectric where these are.
set -euo pipefail
target=$1
cd "$(dirname "$0")"
rm -rf "$target/aar"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res=(-S src/main/res)
packages=()
for aar in "$target"/aars/*.aar; do
	dir="$target/aar/$(basename "$aar" .aar)"
	unzip -qo "$aar" -d "$dir"
	if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$target/classes" -x 'META-INF/*'; fi
	if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
	if [ -s "$dir/R.txt" ]; then packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"); fi
done
for aar in "$target"/test-aars/*.aar; do
	unzip -qo "$aar" classes.jar -d "$target/aar/test"
	unzip -qo "$target/aar/test/classes.jar" -d "$target/test-classes"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk -J "$target/generated-sources/r" \
	--extra-packages "$(IFS=:; echo "${packages[*]}")" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_resource_apk=$target/resources.ap_
android_custom_package=photo.music.video.mobile.cover.photo.callerid
EOF
