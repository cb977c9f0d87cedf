#!/usr/bin/env python3
"""Helpers of tools/android-res.sh.

patch DIR                     patches the unpacked AARs' resources written for aapt2 so that aapt1 takes them
r DIR RTXT OUT APP_PACKAGE    writes each AAR's R class, holding the symbols of its own R.txt with aapt's values
stage SRC OUT EXCLUDES ALL    copies SRC to OUT, less the paths listed in EXCLUDES (unless ALL is true)
"""
import os, re, shutil, sys

def patch(top):
    for aar in sorted(os.listdir(top)):
        res = os.path.join(top, aar, "res")
        if not os.path.isdir(res):
            continue
        declared, referenced = set(), set()
        for dirpath, _, files in os.walk(res):
            for f in files:
                if not f.endswith(".xml"):
                    continue
                p = os.path.join(dirpath, f)
                s = open(p, encoding="utf-8").read()
                t = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
                t = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', t)
                t = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', t)
                if t != s:
                    open(p, "w", encoding="utf-8").write(t)
                # ids made by @+id are left out: aapt1 fails on a reference that comes before them
                declared.update(re.findall(r'<item\s+type="id"\s+name="([^"]+)"', t))
                declared.update(re.findall(r'<item\s+name="([^"]+)"\s+type="id"', t))
                referenced.update(re.findall(r'"@id/([A-Za-z0-9_.]+)"', t))
        missing = sorted(referenced - declared)
        if missing:
            os.makedirs(os.path.join(res, "values"), exist_ok=True)
            with open(os.path.join(res, "values", "aapt1-referenced-ids.xml"), "w") as fh:
                fh.write("<resources>\n" + "".join(f'  <item type="id" name="{i}"/>\n' for i in missing) + "</resources>\n")

def read_rtxt(path):
    out = {}
    for line in open(path):
        parts = line.rstrip("\n").split(" ", 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out

def write_r(top, rtxt, outdir, app_package):
    table = read_rtxt(rtxt)
    done = {app_package}
    for aar in sorted(os.listdir(top)):
        d = os.path.join(top, aar)
        man, sym = os.path.join(d, "AndroidManifest.xml"), os.path.join(d, "R.txt")
        if not (os.path.isfile(man) and os.path.isfile(sym)):
            continue
        m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
        if not m or m.group(1) in done:
            continue
        pkg = m.group(1)
        done.add(pkg)
        types = {}
        for (typ, name) in read_rtxt(sym):
            if (typ, name) in table:
                types.setdefault(typ, []).append(name)
        body = [f"package {pkg};\n\npublic final class R {{\n"]
        for typ in sorted(types):
            body.append(f"  public static final class {typ} {{\n")
            for name in sorted(set(types[typ])):
                jt, val = table[(typ, name)]
                jt = "int[]" if jt == "int[]" else "int"
                body.append(f"    public static final {jt} {name} = {val};\n")
            body.append("  }\n")
        body.append("}\n")
        p = os.path.join(outdir, *pkg.split("."))
        os.makedirs(p, exist_ok=True)
        open(os.path.join(p, "R.java"), "w").write("".join(body))

def stage(src, out, excludes, all_files):
    skip = set()
    if all_files != "true" and os.path.exists(excludes):
        skip = {l.strip() for l in open(excludes) if l.strip() and not l.startswith("#")}
    shutil.rmtree(out, ignore_errors=True)
    for dirpath, _, files in os.walk(src):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), src)
            if rel in skip or not (f.endswith(".java") or f.endswith(".kt")):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copy2(os.path.join(dirpath, f), dst)

cmd = sys.argv[1]
if cmd == "patch":
    patch(sys.argv[2])
elif cmd == "r":
    write_r(*sys.argv[2:6])
elif cmd == "stage":
    stage(*sys.argv[2:6])
