#!/usr/bin/env python3
"""Prepares what Maven can't do for an Android app, before `mvn test`:
1. fetches every artifact of build/artifacts.txt and build/test-artifacts.txt (the flat,
   resolved list) from Maven Central into ~/.m2, without transitive resolution;
2. unpacks each AAR: its classes.jar (with libs/*.jar merged in) to target/libs/, where
   pom.xml puts it on the class path, and its res/ for linking;
3. links src/main/res with every library's res/ through aapt2 into target/resources.apk,
   generating R for the app's package, the packages the code imports and each library;
4. writes com/android/tools/test_config.properties for Robolectric;
5. lays out target/src, target/test-src and target/stubs-src: src/main/java, src/test/java and
   stubs/, less the files named in build/excluded.txt."""
import concurrent.futures, hashlib, io, os, re, shutil, subprocess, sys, urllib.request, zipfile, urllib.error

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
REPO = 'https://repo.maven.apache.org/maven2'
M2 = os.path.expanduser('~/.m2/repository')
APP = 'ua.com.evrivel.uklondriver'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def artifacts(name):
    out = []
    for line in open(os.path.join(ROOT, 'build', name)):
        line = line.split('#')[0].strip()
        if line:
            out.append(tuple(line.split(':')))
    return out


def fetch(a):
    """The local file of an artifact and its real extension: the list's type is tried first,
    then the other one (some modules publish an AAR where their metadata names a jar)."""
    g, art, v, ext = a
    for kind in (ext, 'aar' if ext == 'jar' else 'jar'):
        path = f"{g.replace('.', '/')}/{art}/{v}/{art}-{v}.{kind}"
        local = os.path.join(M2, path)
        if os.path.exists(local):
            return local, kind
        try:
            data = urllib.request.urlopen(f'{REPO}/{path}', timeout=120).read()
        except urllib.error.HTTPError as e:
            if e.code == 404 and kind == ext:
                continue
            raise
        try:
            sha = urllib.request.urlopen(f'{REPO}/{path}.sha1', timeout=60).read().decode().split()[0]
        except urllib.error.HTTPError as e:
            if e.code != 404:
                raise
            print(f'prepare: no checksum served for {path}, taken unchecked')
            sha = None
        if sha and hashlib.sha1(data).hexdigest() != sha:
            raise SystemExit(f'checksum mismatch: {path}')
        os.makedirs(os.path.dirname(local), exist_ok=True)
        open(local + '.part', 'wb').write(data)
        os.replace(local + '.part', local)
        return local, kind


def unpack(a, local, libs, resdirs):
    g, art, v, ext = a
    name = f'{g}__{art}'
    jar = os.path.join(libs, name + '.jar')
    if ext == 'jar':
        shutil.copyfile(local, jar)
        return
    with zipfile.ZipFile(local) as z:
        names = z.namelist()
        with zipfile.ZipFile(jar, 'w') as out:
            seen = set()
            inner = ['classes.jar'] + [n for n in names if n.startswith('libs/') and n.endswith('.jar')]
            for n in inner:
                if n not in names:
                    continue
                with zipfile.ZipFile(io.BytesIO(z.read(n))) as cj:
                    for e in cj.infolist():
                        if e.filename in seen or e.is_dir():
                            continue
                        seen.add(e.filename)
                        out.writestr(e.filename, cj.read(e.filename))
        package = None
        if 'AndroidManifest.xml' in names:
            m = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml'))
            package = m.group(1).decode() if m else None
        if any(n.startswith('res/') and not n.endswith('/') for n in names):
            d = os.path.join(T, 'aar-res', name)
            for n in names:
                if n.startswith('res/') and not n.endswith('/'):
                    z.extract(n, d)
            resdirs.append((name, os.path.join(d, 'res'), package))
        elif package:
            resdirs.append((name, None, package))


def sources():
    out_dir = os.environ.get('BUILD_DIR', T)
    excluded = set()
    for line in open(os.environ.get('EXCLUDED', os.path.join(ROOT, 'build', 'excluded.txt'))):
        p = line.split('#')[0].split('\t')[0].strip()
        if p:
            excluded.add(p)
    n = 0
    for kind, folder in (('main', 'src'), ('test', 'test-src')):
        dst = os.path.join(out_dir, folder)
        shutil.rmtree(dst, ignore_errors=True)
        os.makedirs(dst)
        base = os.path.join(ROOT, 'src', kind, 'java')
        for dirpath, _, files in os.walk(base):
            for f in files:
                full = os.path.join(dirpath, f)
                rel = os.path.relpath(full, ROOT)
                if rel in excluded or not f.endswith(('.kt', '.java')):
                    continue
                out = os.path.join(dst, os.path.relpath(full, base))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.symlink(full, out)
                n += kind == 'main'
    stubs = os.path.join(ROOT, 'stubs')
    shutil.rmtree(os.path.join(out_dir, 'stubs-src'), ignore_errors=True)
    for dirpath, _, files in os.walk(stubs):
        for f in files:
            full = os.path.join(dirpath, f)
            if f.endswith(('.kt', '.java')) and os.path.relpath(full, ROOT) not in excluded:
                out = os.path.join(out_dir, 'stubs-src', os.path.relpath(full, stubs))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                os.symlink(full, out)
    print(f'prepare: {n} source files in the build, {len(excluded)} left out')


def main():
    steps = sys.argv[1:] or ['libs', 'res', 'src']
    os.makedirs(T, exist_ok=True)
    if 'libs' in steps:
        for group, listname in (('libs', 'artifacts.txt'), ('test-libs', 'test-artifacts.txt')):
            libs = os.path.join(T, group)
            shutil.rmtree(libs, ignore_errors=True)
            os.makedirs(libs)
            arts = artifacts(listname)
            with concurrent.futures.ThreadPoolExecutor(8) as ex:
                locals_ = list(ex.map(fetch, arts))
            resdirs = []
            for a, (local, ext) in zip(arts, locals_):
                unpack(a[:3] + (ext,), local, libs, resdirs)
            with open(os.path.join(T, group + '-res.txt'), 'w') as f:
                for name, d, package in resdirs:
                    f.write(f'{name}\t{d or "-"}\t{package or "-"}\n')
            print(f'prepare: {len(arts)} artifacts in target/{group}')
    if 'res' in steps:
        import resources
        resources.link(ROOT, T, APP, FRAMEWORK)
    if 'src' in steps:
        sources()


sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
main()
