#!/usr/bin/env bash
# Run by Maven at generate-sources: checks not-built.txt, lays out the sources that are built,
# unpacks the classes of each AAR onto the class path (target/classes), makes the assets (base.db from
# its SQL) and makes R with aapt.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. not-built.txt: a listed path that does not exist fails the build.
listed=$(grep -v '^\s*#' not-built.txt | sed 's/\s*#.*//' | grep -v '^\s*$' || true)
missing=0
for f in $listed; do [ -e "$f" ] || { echo "not-built.txt: no such file: $f" >&2; missing=1; }; done
[ $missing = 0 ] || exit 1

# 2. The sources that are built: src/main/java less what not-built.txt lists.
mkdir -p $T/built-src
printf '%s\n' $listed | sed -n 's#^src/main/java/#/#p' > $T/not-built.rsync
rsync -a --delete --delete-excluded --exclude-from=$T/not-built.rsync src/main/java/ $T/built-src/

# 3. Each AAR's classes (and the jars it carries) go into target/classes; its resources go to aapt.
mkdir -p $T/classes $T/aar-res
if [ ! -f $T/aars.stamp ] || [ -n "$(find $T/aars -name '*.aar' -newer $T/aars.stamp)" ]; then
  for aar in $T/aars/*.aar; do
    name=$(basename "$aar" .aar)
    rm -rf "$T/aar-res/$name"; mkdir -p "$T/aar-res/$name"
    unzip -qo "$aar" 'classes.jar' 'libs/*' 'res/*' AndroidManifest.xml -d "$T/aar-res/$name" 2>/dev/null || true
    for jar in "$T/aar-res/$name"/classes.jar "$T/aar-res/$name"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -qo "$jar" -x "META-INF/*.SF" "META-INF/*.RSA" "META-INF/MANIFEST.MF" -d $T/classes >/dev/null 2>&1 || [ $? = 11 ]; }
    done
    rm -rf "$T/aar-res/$name/classes.jar" "$T/aar-res/$name/libs"
    # Debian's framework-res is API 29: resources for later APIs name attributes it lacks.
    find "$T/aar-res/$name/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)' -exec rm -rf {} + 2>/dev/null || true
    find "$T/aar-res/$name" -path '*/values*/*.xml' -exec python3 build/fix-res.py $FRAMEWORK {} +
  done
  touch $T/aars.stamp
fi

# 4. The assets: base.db, the content database, is made from its SQL text beside the other assets in
# target/assets (the tracked src/main/assets/base.db stays as it is and is not packed).
mkdir -p $T/assets
rsync -a --delete --exclude=/base.db src/main/assets/ $T/assets/
if [ ! -f $T/assets/base.db ] || [ src/main/assets-sql/base.sql -nt $T/assets/base.db ]; then
  rm -f $T/base.db.new; sqlite3 -bail $T/base.db.new < src/main/assets-sql/base.sql && mv $T/base.db.new $T/assets/base.db
fi

# 5. R for the app and for each library package, from the app's and the libraries' resources.
mkdir -p $T/generated-sources/r
res_args=(-S src/main/res)
pkgs=()
for d in $T/aar-res/*/; do
  [ -d "$d/res" ] && res_args+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" 2>/dev/null | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
  -I $FRAMEWORK "${res_args[@]}" -A $T/assets --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_

# 6. The app's constructor loads native-lib; no Java or Kotlin code declares a native method, so the
# plainest library of that name serves (surefire puts target/native on java.library.path).
mkdir -p $T/native
[ -f $T/native/libnative-lib.so ] || echo 'void native_lib(void) {}' | gcc -shared -fPIC -x c - -o $T/native/libnative-lib.so

# Robolectric finds the resources, manifest and package through this file.
mkdir -p $T/classes/com/android/tools
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=ir.obronix.android
PROPS
