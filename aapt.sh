#!/bin/sh
# Unpacks each AAR's classes into target/classes and links the app's and the AARs' resources
# with aapt into target/app.apk, compiling the R classes it writes.
set -e
rm -rf target/classes target/aar target/r
mkdir -p target/classes target/aar target/r
res="" pkgs=""
for aar in target/dependency/*.aar; do
  d=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/*'
  if [ -d "$d/res" ]; then
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id /<item type="id" /g' {} +
    res="$res -S $d/res"
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r --extra-packages "${pkgs#:}" -F target/app.apk
javac -nowarn -d target/classes $(find target/r -name '*.java')
