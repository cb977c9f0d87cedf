#!/usr/bin/env python3
"""Prints the flat <dependency> list (AARs and jars) of the given Android libraries.

Walks the POMs (fetched through Maven as type=pom dependencies), takes the highest version of each
G:A as Gradle does, reads each packaging and prints <dependency> XML with a *:* exclusion.
Usage: aar-closure.py G:A:V ... [--pin G:A:V ...] [--skip G:A ...]
"""
import os, re, subprocess, sys, tempfile
import xml.etree.ElementTree as ET

M2 = os.path.expanduser("~/.m2/repository")
NS = "{http://maven.apache.org/POM/4.0.0}"

def vkey(v):
    return [int(p) if p.isdigit() else p for p in re.split(r"[.\-]", v)]

def newer(a, b):
    try:
        return vkey(a) > vkey(b)
    except TypeError:
        return a > b

def pom_path(g, a, v):
    return os.path.join(M2, g.replace(".", "/"), a, v, f"{a}-{v}.pom")

def fetch(coords):
    missing = [c for c in coords if not os.path.exists(pom_path(*c))]
    if not missing:
        return
    deps = "".join(f"<dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>"
                   f"<type>pom</type><exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId>"
                   f"</exclusion></exclusions></dependency>" for g, a, v in missing)
    pom = ("<project xmlns='http://maven.apache.org/POM/4.0.0'><modelVersion>4.0.0</modelVersion>"
           "<groupId>x</groupId><artifactId>x</artifactId><version>1</version><packaging>pom</packaging>"
           f"<dependencies>{deps}</dependencies></project>")
    d = tempfile.mkdtemp()
    open(os.path.join(d, "pom.xml"), "w").write(pom)
    subprocess.run(["mvn", "-q", "-B", "dependency:resolve", "-f", os.path.join(d, "pom.xml")],
                   stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)

def text(e, tag):
    x = e.find(NS + tag)
    return x.text.strip() if x is not None and x.text else None

def read(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        return None, []
    root = ET.parse(p).getroot()
    props = {"project.version": v, "version": v, "project.groupId": g}
    pe = root.find(NS + "properties")
    if pe is not None:
        for c in pe:
            props[c.tag.replace(NS, "")] = (c.text or "").strip()
    def sub(s):
        return re.sub(r"\$\{([^}]+)\}", lambda m: props.get(m.group(1), m.group(0)), s or "")
    packaging = text(root, "packaging") or "jar"
    out = []
    de = root.find(NS + "dependencies")
    for d in (de if de is not None else []):
        scope = text(d, "scope") or "compile"
        if scope not in ("compile", "runtime") or text(d, "optional") == "true":
            continue
        dv = sub(text(d, "version"))
        if not dv or "$" in dv:
            continue
        dv = dv.strip("[]").split(",")[0]
        out.append((sub(text(d, "groupId")), text(d, "artifactId"), dv))
    return packaging, out

def main(args):
    seeds, pins, skips, mode = [], {}, set(), None
    for x in args:
        if x in ("--pin", "--skip"):
            mode = x; continue
        if mode == "--pin":
            g, a, v = x.split(":"); pins[(g, a)] = v
        elif mode == "--skip":
            skips.add(x)
        else:
            seeds.append(tuple(x.split(":")))
    best = {}
    for g, a, v in seeds:
        best[(g, a)] = pins.get((g, a), v)
    done, packs = set(), {}
    while True:
        todo = [(g, a, v) for (g, a), v in best.items() if (g, a, v) not in done and f"{g}:{a}" not in skips]
        if not todo:
            break
        fetch(todo)
        for g, a, v in todo:
            done.add((g, a, v))
            pk, deps = read(g, a, v)
            packs[(g, a)] = pk
            for dg, da, dv in deps:
                if f"{dg}:{da}" in skips:
                    continue
                dv = pins.get((dg, da), dv)
                if (dg, da) not in best or newer(dv, best[(dg, da)]):
                    best[(dg, da)] = dv
    for (g, a), v in sorted(best.items()):
        if f"{g}:{a}" in skips:
            continue
        pk = packs.get((g, a), "jar")
        t = "<type>aar</type>" if pk == "aar" else ""
        print(f"    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{t}"
              f"<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>")

main(sys.argv[1:])
