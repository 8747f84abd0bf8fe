#!/usr/bin/env bash
# Run by Maven (generate-sources): puts the AARs' classes on the class paths and makes the
# resource APK and the R classes with Debian's aapt, for Robolectric.
set -euo pipefail
T=target
rm -rf $T/lib $T/generated-sources/r && mkdir -p $T/lib $T/generated-sources/r $T/classes $T/test-classes/com/android/tools
res=() pkgs=()
for aar in $T/aar/main/*.aar $T/aar/test/*.aar; do
  n=$(basename "$aar" .aar) out=$T/classes
  [[ $aar == */test/* ]] && { [ -e $T/aar/main/$n.aar ] && continue; out=$T/test-classes; }
  unzip -qo "$aar" classes.jar res/\* R.txt AndroidManifest.xml -d $T/lib/$n 2>/dev/null || true
  unzip -qo $T/lib/$n/classes.jar -d $out
  [[ $out == */test-classes ]] && continue
  if [ -s $T/lib/$n/R.txt ]; then
    pkgs+=($(grep -o 'package="[^"]*"' $T/lib/$n/AndroidManifest.xml | cut -d'"' -f2))
  fi
  if [ -d $T/lib/$n/res ]; then
    rm -rf $T/lib/$n/res/*-v31
    # aapt v1 does not read some newer forms in library resources.
    find $T/lib/$n/res -name '*.xml' -exec sed -i -E \
      -e 's/<id name=/<item type="id" name=/g' \
      -e 's/(<attr name="android:[A-Za-z]+") format="[^"]*"/\1/g' -e 's/<attr format="[^"]*" (name="android:)/<attr \1/g' \
      -e 's/<dimen name="([^"]*)">([0-9.]+%)<\/dimen>/<item name="\1" type="fraction">\2<\/item>/g' \
      -e 's/@dimen\/m3_fab_corner_size/@fraction\/m3_fab_corner_size/g' \
      -e 's/"@id\//"@+id\//g' {} +
    res+=(-S $T/lib/$n/res)
  fi
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/resources.ap_ -m -J $T/generated-sources/r \
  --output-text-symbols $T --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
rm $T/generated-sources/r/com/example/fresher/R.java
# Every resource that aapt made keeps the number that R.java gives it.
awk 'NR == FNR { if (/static final class/) t = $5; else if (/public static int/) r[t " " $4] = sprintf("0x%x", $6); next }
  $1 == "int" && ($2 " " $3) in r && r[$2 " " $3] != $4 { print "R.java gives another number:", $0; bad = 1 }
  END { exit bad }' src/main/java/com/example/fresher/R.java $T/R.txt
printf '%s\n' android_merged_manifest=src/main/AndroidManifest.xml android_resource_apk=$T/resources.ap_ \
  android_custom_package=com.example.fresher > $T/test-classes/com/android/tools/test_config.properties
