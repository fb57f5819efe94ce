#!/usr/bin/env python3
"""Points compiled classes that were built against the support library at the androidx classes, in
place, as the Android build's Jetifier does for such a dependency: every support class name in the
constant pool that is listed below is replaced by its androidx name. Called by android-build.sh with
the folders to rewrite (dagger-android-support 2.25.2, whose injectors the app's androidx fragments
and activities call)."""
import os, re, struct, sys

MAP = {
    'android/support/v4/app/Fragment': 'androidx/fragment/app/Fragment',
    'android/support/v4/app/DialogFragment': 'androidx/fragment/app/DialogFragment',
    'android/support/v4/app/FragmentActivity': 'androidx/fragment/app/FragmentActivity',
    'android/support/v7/app/AppCompatActivity': 'androidx/appcompat/app/AppCompatActivity',
    'android/support/v7/app/AppCompatDialogFragment': 'androidx/appcompat/app/AppCompatDialogFragment',
    'android/support/annotation/Nullable': 'androidx/annotation/Nullable',
}
NAME = re.compile(r'android/support/[\w/]+')
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length].decode('utf-8', 'surrogatepass')
            text = NAME.sub(lambda m: MAP.get(m.group(0), m.group(0)), text)
            encoded = text.encode('utf-8', 'surrogatepass')
            out += bytes([1]) + struct.pack('>H', len(encoded)) + encoded
            pos += 3 + length
        else:
            size = SIZES[tag]
            out += data[pos:pos + 1 + size]
            pos += 1 + size
            i += 1 if tag in (5, 6) else 0
        i += 1
    out += data[pos:]
    return bytes(out)


for folder in sys.argv[1:]:
    for root, _, files in os.walk(folder):
        for name in files:
            if name.endswith('.class'):
                path = os.path.join(root, name)
                with open(path, 'rb') as f:
                    data = f.read()
                new = rewrite(data)
                if new != data:
                    with open(path, 'wb') as f:
                        f.write(new)
