"""Makes library resources readable by Debian's aapt v1 (framework API 29): drops the framework
attributes that API 29 lacks from styleables and styles, and writes ids in their long form."""
import re, subprocess, sys, pathlib
known = set(re.findall(r'android:attr/([A-Za-z_0-9]+)', subprocess.run(
    ['aapt', 'dump', 'resources', sys.argv[1]], capture_output=True, text=True).stdout))
def unknown(m):
    return m.group(0) if m.group(1) in known else ''
for f in sys.argv[2:]:
    p = pathlib.Path(f)
    s = p.read_text(encoding='utf-8')
    t = re.sub(r'<id name="([^"]*)"[^>]*/>', r'<item type="id" name="\1"/>', s)
    t = re.sub(r'<attr name="android:([A-Za-z_0-9]+)"\s*/>', unknown, t)
    t = re.sub(r'<item name="android:([A-Za-z_0-9]+)"[^>]*>[^<]*</item>', unknown, t)
    if t != s:
        p.write_text(t, encoding='utf-8')
