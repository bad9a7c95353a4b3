#!/usr/bin/env bash
# Android resource step for a Maven build without the Android Gradle plugin.
# Runs in generate-sources, after maven-dependency-plugin copied every AAR to target/aar/.
#  1. puts each AAR's classes.jar (and libs/*.jar) onto the class path (unzipped into target/classes)
#  2. copies each AAR's res/ and rewrites the few aapt2-only forms that Debian's aapt (v1) rejects
#  3. runs aapt over src/main/res + all AAR res: R.java for the app, every library package and the extra packages,
#     and a resource apk
#  4. writes kotlinx.android.synthetic stand-ins from the app's layouts
# An AAR built on the old support library (android.support.*) is first rewritten to AndroidX by the Jetifier
# (Jetify.java, class path in target/jetifier), as Android's build does; the result is kept in target/jetified.
# Jetify.java is shared/recipe's, proven on AppIntro 4.1.0.
# usage: build-res.sh <basedir> <build-dir> <framework-res.apk> [extra.pkg1:extra.pkg2...]
set -euo pipefail
base=$1; out=$2; fw=$3; extra=${4:-}
aars=$out/aar; x=$out/aar-x; res=$out/aar-res; gen=$out/generated-sources/r
# target/classes is rebuilt from scratch: kapt reads it (AAR classes), and a previous build's Hilt outputs there
# (processed-root sentinels) would make Hilt skip generating the components
# target/src-staged is refilled by maven-resources-plugin right after this script (the out-of-build list in pom.xml)
rm -rf "$x" "$res" "$gen" "$out/classes" "$out/src-staged"; mkdir -p "$x" "$res" "$gen" "$out/classes" "$out/jetified"
for a in "$aars"/*.aar; do
  # AndroidX itself keeps its android.support.* AIDL names
  unzip -p "$a" AndroidManifest.xml | grep -q 'package="androidx\.' && continue
  rm -f "$x/c.jar"; unzip -qo "$a" classes.jar -d "$x" 2>/dev/null && mv "$x/classes.jar" "$x/c.jar" || continue
  if (set +o pipefail; unzip -p "$x/c.jar" | grep -qa 'android/support/'); then
    echo "build-res: jetifying $(basename "$a")"
    j=$out/jetified/$(basename "$a")
    [ -f "$j" ] || java -cp "$out/jetifier/*" "$base/Jetify.java" "$a" "$j"
    cp "$j" "$a"
  fi
done
pkgs=(); sargs=()
for a in "$aars"/*.aar; do
  n=$(basename "$a" .aar); d=$x/$n
  unzip -qo "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$out/classes"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$out/classes"; done
  # a library needs its own R class only if it names resources (non-empty R.txt)
  if [ -s "$d/R.txt" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    cat "$d/R.txt" >> "$x/$p.R.txt"; pkgs+=("$p")
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then cp -r "$d/res" "$res/$n"; sargs+=(-S "$res/$n"); fi
done
# aapt v1 has no res/navigation type: stage the app's res, move graphs to res/xml and alias them as @navigation/..
app=$out/app-res-src; rm -rf "$app"; cp -r "$base/src/main/res" "$app"
for nd in "$app"/navigation*; do
  [ -d "$nd" ] || continue
  q=${nd#"$app"/navigation}; mkdir -p "$app/xml$q" "$app/values$q"
  { echo '<resources>'
    for f in "$nd"/*.xml; do n=$(basename "$f" .xml); mv "$f" "$app/xml$q/$n.xml"
      echo "  <item type=\"navigation\" name=\"$n\">@xml/$n</item>"; done
    echo '</resources>'; } > "$app/values$q/navigation_aliases.xml"
  rmdir "$nd"
done
# aapt v1 does not know <id name=".."/>, a format on a reference to an android: attr, or @id/x before its @+id/x
find "$app" "$res" -path '*/values*/*.xml' -print0 | xargs -0 -r sed -i -E \
  -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
  -e 's#<id name="([^"]*)"\s*>\s*</id>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g'
find "$app" "$res" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$app" "${sargs[@]}" "${assets[@]}" \
  --output-text-symbols "$out" -J "$gen" -F "$out/app-res.apk"
# each library's R: the symbols of its own R.txt, with the ids aapt gave them in the app (target/R.txt), as AGP does
# (aapt's --extra-packages would write the whole app table into every package: ~2 MB of R.java each)
# extra packages (their library is not on the class path) get every R.id of the app
for p in ${extra//:/ }; do grep '^int id ' "$out/R.txt" >> "$x/$p.R.txt"; pkgs+=("$p"); done
for p in $(printf '%s\n' "${pkgs[@]}" | sort -u); do
  mkdir -p "$gen/${p//.//}"
  sort -u "$x/$p.R.txt" | awk -v pkg="$p" '
    NR==FNR { k=$1" "$2" "$3; v=$0; sub(/^[^ ]+ [^ ]+ [^ ]+ /,"",v); val[k]=v; next }
    { k=$1" "$2" "$3; if (!(k in val)) { miss++; next }; if (k in done) next; done[k]=1
      t=$2; if (!(t in body)) order[++n]=t
      body[t]=body[t] "    public static final " $1 " " $3 "=" val[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"
          for (i=1;i<=n;i++) print "  public static final class " order[i] " {\n" body[order[i]] "  }"
          print "}"; if (miss) print "build-res: " pkg ": " miss " symbols not in the app table" > "/dev/stderr" }
  ' "$out/R.txt" - > "$gen/${p//.//}/R.java"
done
app_pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$base/src/main/AndroidManifest.xml" | head -1)
rm -rf "$out/generated-sources/synthetic"
python3 "$base/gen-synthetic-shims.py" "$base/src/main/res" "$app_pkg" "$out/generated-sources/synthetic"
n_aars=$(ls "$aars" | wc -l)
rm -rf "$aars"   # copy-dependencies refills it on each build: no stale AAR after a version change
echo "build-res: $n_aars AARs, ${#sargs[@]} -S args, $(printf '%s\n' "${pkgs[@]}" | sort -u | wc -l) library R classes"
