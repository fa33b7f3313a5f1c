#!/usr/bin/env bash
# Android part of the Maven build (run by the pom in generate-sources, from the project root, with
# the build directory as its argument):
# - unpacks each .aar (target/aar-files) and puts its classes into target/classes, where javac, kotlinc
#   and the tests find them;
# - links src/main/res with the libraries' resources against Debian's framework-res.apk (API 29)
#   with aapt: R.java for the app and for each library package, and target/resources.ap_ with the
#   manifest, which Robolectric loads through test_config.properties.
# This aapt knows no navigation resources: the graphs of src/main/res/navigation are linked as xml
# resources (NavInflater reads either), and R gets a class navigation with their ids.
# Library resources made for API 30 and later are left out, and attributes that API 29 lacks are
# dropped from the rest, so that they link against that framework.
set -euo pipefail
target=${1:-target}
# Nothing to do when the resource package is newer than what it is made from.
if [ -f $target/resources.ap_ ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml "$0" $target/aar-files \
    -newer $target/resources.ap_ -print -quit)" ]; then
  exit 0
fi
framework=/usr/share/android-framework-res/framework-res.apk
libres=$target/lib-res
gen=$target/generated-sources/r
mkdir -p "$target/classes"
rm -rf "$gen" && mkdir -p "$gen"
rm -rf "$libres" && mkdir -p "$libres"

appres=$target/app-res
rm -rf "$appres" && cp -r src/main/res "$appres"
if [ -d "$appres/navigation" ]; then
  mkdir -p "$appres/xml" && mv "$appres"/navigation/* "$appres/xml/" && rmdir "$appres/navigation"
  grep -rl '@navigation/' "$appres" | xargs -r sed -i 's|@navigation/|@xml/|g'
fi
# this aapt takes no forward @id references (layouts, graphs): each reference may declare its id
grep -rl '"@id/' "$appres" | xargs -r sed -i 's|"@id/|"@+id/|g'

args=() packages=()
for file in "$target"/aar-files/*.aar; do
  aar=$target/aars/$(basename "$file" .aar)/
  [ -d "$aar" ] || { mkdir -p "$aar" && unzip -qo "$file" -d "$aar"; }
  name=$(basename "$aar")
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    # 1: warnings only (an empty classes.jar), 11: nothing to extract
    [ -f "$jar" ] && { rc=0; unzip -qo "$jar" -d "$target/classes" || rc=$?; [ $rc = 0 ] || [ $rc = 1 ] || [ $rc = 11 ]; }
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    mkdir -p "$libres/$name"
    for dir in "$aar"res/*/; do
      d=$(basename "$dir")
      # API 30+ folders and qualifiers aapt doesn't know stay out.
      [[ $d =~ -v(3[0-9])($|-) ]] && continue
      cp -r "$dir" "$libres/$name/$d"
    done
    args+=(-S "$libres/$name")
  fi
  if [ -s "$aar/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && packages+=("$pkg=$aar/R.txt")
  fi
done

# What aapt2 knows and this aapt doesn't: <id>, <font> and <macro> tags (macros are put in where
# they are used), android attributes given a format again, and attributes newer than API 29.
python3 - "$libres" <<'PY'
import pathlib, re, sys
newer = ('lStar|fontVariationSettings|windowLayoutInDisplayCutoutMode|dialogCornerRadius|fontWeight|'
         'ttcIndex|textFontWeight|windowSplashScreen\w*|enforceNavigationBarContrast|enforceStatusBarContrast|'
         'forceDarkAllowed|screenReaderFocusable|accessibilityHeading|accessibilityPaneTitle|'
         'outlineSpotShadowColor|outlineAmbientShadowColor|isLightTheme|windowLightNavigationBar')
files = list(pathlib.Path(sys.argv[1]).rglob('*.xml'))
macros = {}
for f in files:
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', f.read_text()):
        macros[name] = value.strip()
for f in files:
    text = old = f.read_text()
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'@macro/([\w.]+)', lambda m: macros[m.group(1)], text)
    if f.parent.name.startswith('layout'):
        text = text.replace('"@id/', '"@+id/')
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<font name="([^"]+)">([^<]*)</font>', r'<item type="font" name="\1">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<item name="android:(%s)"[^>]*>[^<]*</item>' % newer, '', text)
    text = re.sub(r'<attr name="android:(%s)"\s*/>' % newer, '', text)
    text = re.sub(r'\s+android:(%s)="[^"]*"' % newer, '', text)
    if text != old:
        f.write_text(text)
PY

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S "$appres" "${args[@]}" -A src/main/assets \
  -I "$framework" -J "$gen" --output-text-symbols "$gen" \
  -F "$target/resources.ap_"

# Each library's R holds the names of its own R.txt, with the ids of the linked table; all R
# classes are compiled here, so that javac and kotlinc read them as classes.
python3 - "$gen" "${packages[@]}" <<'PY'
import collections, pathlib, re, subprocess, sys
gen = pathlib.Path(sys.argv[1])
table = {}
for line in (gen / 'R.txt').read_text().splitlines():
    kind, type_, name, value = line.split(' ', 3)
    table[(type_, name)] = (kind, value)
# The framework's attribute ids, from the android-all jar that Robolectric runs.
framework = {}
for jar in pathlib.Path.home().glob('.m2/repository/org/robolectric/android-all/*/android-all-*.jar'):
    out = subprocess.run(['javap', '-constants', '-cp', str(jar), 'android.R$attr'],
                         capture_output=True, text=True).stdout
    framework.update((m[0], int(m[1])) for m in re.findall(r'int (\w+) = (-?\d+);', out))
for entry in sys.argv[2:]:
    pkg, rtxt = entry.split('=', 1)
    if pkg == 'com.badrsystems.lahmetak':
        continue
    types = collections.defaultdict(list)
    children = collections.defaultdict(list)
    lines = [line.split(' ', 3)[:3] for line in pathlib.Path(rtxt).read_text().splitlines()]
    arrays = sorted((n for k, t, n in lines if t == 'styleable' and k == 'int[]'), key=len, reverse=True)
    for kind, type_, name in lines:
        if type_ == 'styleable':
            if kind == 'int':
                owner = next((a for a in arrays if name.startswith(a + '_')), None)
                if owner:
                    children[owner].append(name)
            continue
        if (type_, name) in table:
            k, value = table[(type_, name)]
            types[type_].append(f'    public static {"int[]" if k == "int[]" else "int"} {name} = {value};')
    # Styleables are rebuilt from the attributes' ids, so that the framework attributes that were
    # dropped for this aapt (newer than API 29) keep their place: Robolectric's SDK 35 has them.
    for styleable, names in children.items():
        attrs = []
        for name in names:
            attr = name[len(styleable) + 1:]
            if attr.startswith('android_'):
                value = framework.get(attr[len('android_'):])
            else:
                value = int(table[('attr', attr)][1], 16) if ('attr', attr) in table else None
            if value is not None:
                attrs.append((value, name))
        if not attrs:
            continue
        attrs.sort()
        ids = ', '.join(hex(v) for v, _ in attrs)
        types['styleable'].append(f'    public static int[] {styleable} = {{ {ids} }};')
        types['styleable'] += [f'    public static int {n} = {i};' for i, (_, n) in enumerate(attrs)]
    body = ''.join(f'  public static final class {t} {{\n' + '\n'.join(sorted(set(lines))) + '\n  }\n'
                   for t, lines in types.items())
    out = gen / pkg.replace('.', '/') / 'R.java'
    out.parent.mkdir(parents=True, exist_ok=True)
    out.write_text(f'package {pkg};\n\npublic final class R {{\n{body}}}\n')
app = gen / 'com/badrsystems/lahmetak/R.java'
graphs = sorted(p.stem for p in pathlib.Path('src/main/res/navigation').glob('*.xml'))
if graphs:
    fields = ''.join(f'    public static final int {g} = R.xml.{g};\n' for g in graphs)
    text = app.read_text().rstrip()
    app.write_text(text[:-1] + f'  public static final class navigation {{\n{fields}  }}\n}}\n')
PY
find "$gen" -name R.java > "$target/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$target/classes" @"$target/r-sources.txt"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.badrsystems.lahmetak
EOF
