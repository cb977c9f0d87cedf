#!/usr/bin/env python3
"""Rewrites build-excludes.txt: the first commit's sources (src/main/java) that don't compile yet.

Starts from an empty list (or the current one with --keep), compiles with Maven, adds every file of
src/main/java that has a compile error, and repeats until the compile passes. A file leaves the list
as soon as it compiles: run this again after a change.
"""
import os, re, subprocess, sys

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(BASE, "build-excludes.txt")
STAGE = os.path.join(BASE, "target", "generated-sources", "src") + "/"
PAT = re.compile(r"(?:file://)?" + re.escape(STAGE) + r"([^:\s]+\.(?:java|kt))")

def main():
    excluded = set()
    if "--keep" in sys.argv and os.path.exists(LIST):
        excluded = {l.strip() for l in open(LIST) if l.strip()}
    for round_ in range(1, 200):
        with open(LIST, "w") as fh:
            fh.write("".join(p + "\n" for p in sorted(excluded)))
        r = subprocess.run(["mvn", "-B", "-o", "compile"], cwd=BASE, capture_output=True, text=True)
        out = r.stdout + r.stderr
        bad = {m.group(1) for line in out.splitlines() if "ERROR" in line for m in PAT.finditer(line)}
        new = bad - excluded
        print(f"round {round_}: rc={r.returncode}, {len(new)} more files fail, {len(excluded | new)} excluded", flush=True)
        if r.returncode == 0:
            return 0
        if not new:
            print("\n".join(l for l in out.splitlines() if "ERROR" in l)[:5000])
            return 1
        excluded |= new
    return 1

sys.exit(main())
