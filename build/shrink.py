#!/usr/bin/env python3
"""Keeps build/excluded.txt to the files that don't compile yet: compiles (mvn test-compile),
adds each failing file of src/main/java, src/test/java and stubs/ to the list with its first error, and repeats until the rest
compiles. With --retry, first takes back every file left out for a compile error, so that
files mended since come back into the build. Run from the project's root, after prepare.py."""
import os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.environ.get('EXCLUDED', os.path.join(ROOT, 'build', 'excluded.txt'))
OUT = os.environ.get('BUILD_DIR', os.path.join(ROOT, 'target'))
KT = re.compile(r'^\[ERROR\] file://(\S+?):(\d+):(\d+) (.*)$')
JAVA = re.compile(r'^\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)$')


def read():
    entries = []
    for line in open(LIST):
        line = line.rstrip('\n')
        if line.strip():
            path, _, why = line.partition('\t')
            entries.append((path, why))
    return entries


def write(entries):
    with open(LIST, 'w') as f:
        for path, why in sorted(set(entries)):
            f.write(f'{path}\t{why}\n')


def compile_once():
    for stale in ('classes', 'test-classes'):
        shutil.rmtree(os.path.join(OUT, stale), ignore_errors=True)
    subprocess.run([sys.executable, os.path.join(ROOT, 'build', 'prepare.py'), 'src'], check=True)
    lock = ['flock', os.environ['LOCK']] if os.environ.get('LOCK') else []
    log = subprocess.run(lock + ['mvn', '-q', '-B', f'-Dbuild.dir={OUT}', 'test-compile'], cwd=ROOT,
                         capture_output=True, text=True).stdout
    failing, other = {}, []
    for line in log.splitlines():
        m = KT.match(line) or JAVA.match(line)
        if not m:
            if line.startswith('[ERROR]') and 'file://' not in line and '.java' not in line:
                other.append(line)
            continue
        path = os.path.realpath(m.group(1))
        rel = os.path.relpath(path, ROOT)
        failing.setdefault(rel, f'compile error: {m.group(4)[:140]}')
    return failing, other, log


def main():
    entries = read()
    if '--retry' in sys.argv:
        entries = [(p, w) for p, w in entries if not w.startswith('compile error')]
    for round_ in range(60):
        write(entries)
        failing, other, log = compile_once()
        own = {p: w for p, w in failing.items() if p.startswith(('src/main/java/', 'src/test/java/', 'stubs/'))}
        print(f'round {round_}: {len(failing)} failing files ({len(own)} to leave out)', flush=True)
        if not failing:
            if other:
                print('\n'.join(other[:20]))
                open(os.path.join(OUT, 'shrink.log'), 'w').write(log)
                sys.exit(1)
            return
        if len(own) < len(failing):
            print('errors outside the project\'s sources:', *sorted(set(failing) - set(own))[:20], sep='\n  ')
            open(os.path.join(OUT, 'shrink.log'), 'w').write(log)
            if not own:
                sys.exit(1)
        entries += list(own.items())
    sys.exit(1)


main()
