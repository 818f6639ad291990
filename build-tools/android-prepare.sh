#!/usr/bin/env bash
# Build step run by the pom (generate-sources): copies the listed sources, unpacks the AARs
# (classes onto the class path, resources fixed for Debian's aapt2), and links all resources
# into R classes and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk

# 1. The sources on the build list, and nothing else.
rm -rf $T/src-list
mkdir -p $T/src-list
{ grep -v '^\s*\(#\|$\)' build-files.txt || true; } | (cd src/main/java && xargs -r cp --parents -t ../../../$T/src-list)

# 2. AARs: unpack once; classes into the class path.
for scope in main test; do
  if [ ! -e $T/aars/$scope/.done ]; then
    rm -rf $T/aars/$scope
    mkdir -p $T/aars/$scope
    for f in $T/aar-files/$scope/*.aar; do
      [ -e "$f" ] || continue
      unzip -q -o "$f" -d $T/aars/$scope/$(basename "$f" .aar)
    done
    rm -rf $T/aars/$scope/*/res/*-v3?
    find $T/aars/$scope -path '*/res/values/*.xml' -exec sed -i 's|"android:lStar"/>|"android_lStar" format="float"/>|g' {} +
    java build-tools/ExpandMacros.java $T/aars/$scope
    touch $T/aars/$scope/.done
  fi
done
explode() { # scope dest
  if [ ! -e $2/.aar-classes ]; then
    mkdir -p $2
    for j in $T/aars/$1/*/classes.jar $T/aars/$1/*/libs/*.jar; do
      if [ -e "$j" ]; then unzip -q -o "$j" -d $2; fi
    done
    touch $2/.aar-classes
  fi
}
explode main $T/classes
explode test $T/test-classes

# 3. Resources: compile the libraries' once, the app's each time, then one link.
mkdir -p $T/aapt2-flat/libs
if [ ! -e $T/aapt2-flat/libs/.done ]; then
  for d in $T/aars/main/*/res; do
    [ -n "$(ls -A "$d")" ] || continue
    aapt2 compile --dir "$d" -o $T/aapt2-flat/libs/$(basename $(dirname "$d")).flata
  done
  touch $T/aapt2-flat/libs/.done
fi
rm -f $T/aapt2-flat/app.flata
aapt2 compile --dir src/main/res -o $T/aapt2-flat/app.flata
rm -rf $T/generated-sources/r
mkdir -p $T/generated-sources/r
libs=()
for f in $(ls $T/aapt2-flat/libs/*.flata | sort); do libs+=(-R "$f"); done
aapt2 link -I $FW --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${libs[@]}" -R $T/aapt2-flat/app.flata $( [ -d src/main/assets ] && echo -A src/main/assets ) \
  --java $T/generated-sources/r --output-text-symbols $T/R.txt -o $T/resources.ap_
java build-tools/LibraryR.java $T/R.txt $T/aars/main $T/generated-sources/r
