#!/usr/bin/env python3
"""Rewrites the forms in unpacked AAR resources that only aapt2 reads into aapt's form, in place:
<id name=".."/> becomes <item type="id" ../> (and a fraction <dimen>
an <item type="dimen">), each @macro/NAME is replaced by the macro's value and the
<macro> definitions are dropped, and a styleable's android: attribute loses the format it may not
redefine. android:lStar (API 31) is not in the API 29 framework that aapt links against: a styleable
drops it (android-build.sh points its R index at the library's own lStar), and the -v31 folders, which only
hold API 31 colours, are left out. A layout may name an id before it is declared. Called by android-build.sh with the res/ folders to rewrite."""
import os, re, shutil, sys

dirs = sys.argv[1:]
for d in dirs:
    for sub in os.listdir(d):
        if re.search(r'-v3[1-9]\b', sub):
            shutil.rmtree(os.path.join(d, sub))
files = [os.path.join(root, f) for d in dirs for root, _, fs in os.walk(d) for f in fs if f.endswith('.xml')]
macros = {}
for f in files:
    if '/values' in f:
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[name] = value.strip()
for f in files:
    text = open(f, encoding='utf-8').read()
    new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', text)
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', new)
    new = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), new)
    new = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
    new = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', new)
    if '/layout' in f:  # aapt2 takes an id named before the view that declares it
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        open(f, 'w', encoding='utf-8').write(new)
