# Unpacks the AARs into target/classes and makes R.java (target/r) and the resource package
# (target/resources.ap_) with Debian's aapt; run by mvn in generate-sources.
set -e
cd target
S=
mkdir -p aar r
for f in aars/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  if [ -f "$d/classes.jar" ]; then unzip -qo "$d/classes.jar" -d classes; fi
  if [ -d "$d/res" ]; then S="$S -S $d/res"; fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -I /usr/share/android-framework-res/framework-res.apk -J r -F resources.ap_ \
  --extra-packages android.support.v7.appcompat:android.support.v7.recyclerview
