"""Links the app's res/ with every library's res/ through aapt2 (Debian's aapt package), for
build/prepare.py. The libraries' res/ is first made readable to aapt2 2.19 and the API 29
framework-res.apk: <macro> resources expanded, android:lStar (API 31) taken out of the
ColorStateListItem styleable and given back in R, resource folders of API 30 and later left out."""
import concurrent.futures, os, re, shutil, subprocess

LSTAR_ID = '0x0101056b'


def prepare(src, dst):
    shutil.rmtree(dst, ignore_errors=True)
    macros = {}
    for dirpath, _, files in os.walk(src):
        for f in files:
            if f.endswith('.xml') and os.path.basename(dirpath).startswith('values'):
                text = open(os.path.join(dirpath, f), encoding='utf-8').read()
                for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                    macros[m.group(1)] = m.group(2).strip()
    for dirpath, _, files in os.walk(src):
        folder = os.path.basename(dirpath)
        v = re.search(r'-v(\d+)$', folder)
        if v and int(v.group(1)) >= 30:
            continue
        for f in files:
            full = os.path.join(dirpath, f)
            out = os.path.join(dst, os.path.relpath(full, src))
            os.makedirs(os.path.dirname(out), exist_ok=True)
            if not f.endswith('.xml'):
                shutil.copyfile(full, out)
                continue
            text = open(full, encoding='utf-8').read()
            text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
            text = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
            text = re.sub(r'(<declare-styleable name="ColorStateListItem">.*?)\s*<attr name="android:lStar"\s*/>',
                          r'\1', text, flags=re.S)
            open(out, 'w', encoding='utf-8').write(text)


def compile_dir(args):
    res, out = args
    subprocess.run(['aapt2', 'compile', '--dir', res, '-o', out], check=True)
    return out


def link(root, t, app, framework):
    libs = [l.rstrip('\n').split('\t') for l in open(os.path.join(t, 'libs-res.txt'))]
    flat = os.path.join(t, 'res-flat')
    os.makedirs(flat, exist_ok=True)
    jobs = []
    for name, res, package in libs:
        if res != '-':
            d = os.path.join(t, 'res-prep', name)
            prepare(res, d)
            jobs.append((d, os.path.join(flat, name + '.zip')))
    app_res = os.path.join(root, 'src', 'main', 'res')
    app_zip = os.path.join(flat, 'app.zip')
    jobs.append((app_res, app_zip))
    with concurrent.futures.ThreadPoolExecutor(os.cpu_count()) as ex:
        list(ex.map(compile_dir, jobs))
    packages = sorted({p for _, _, p in libs if p != '-'} |
                      {l.strip() for l in open(os.path.join(root, 'build', 'r-packages.txt')) if l.strip()} - {app})
    gen = os.path.join(t, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt2', 'link', '-o', os.path.join(t, 'resources.apk'), '-I', framework,
           '--manifest', os.path.join(root, 'src', 'main', 'AndroidManifest.xml'),
           '--java', gen, '--custom-package', app, '--extra-packages', ':'.join(packages),
           '--auto-add-overlay', '--no-version-vectors', '--no-auto-version']
    ids = os.path.join(root, 'src', 'main', 'res-ids.txt')
    if os.path.exists(ids):
        cmd += ['--stable-ids', ids]
    for _, out in jobs[:-1]:
        cmd += ['-R', out]
    cmd.append(app_zip)
    if subprocess.run(cmd).returncode:
        raise SystemExit('prepare: aapt2 link failed (errors above)')
    for dirpath, _, files in os.walk(gen):
        for f in files:
            p = os.path.join(dirpath, f)
            text = open(p, encoding='utf-8').read()
            if 'ColorStateListItem_android_alpha' in text and 'ColorStateListItem_android_lStar' not in text:
                text = re.sub(r'(public static (final )?int\[\] ColorStateListItem=\{\s*)([^}]*)\}',
                              lambda m: m.group(1) + m.group(3).rstrip().rstrip(',') + ', ' + LSTAR_ID + ' }', text)
                n = len(re.search(r'int\[\] ColorStateListItem=\{([^}]*)\}', text).group(1).split(',')) - 1
                text = text.replace('public static final int ColorStateListItem_android_alpha',
                                    f'public static final int ColorStateListItem_android_lStar={n};\n    '
                                    'public static final int ColorStateListItem_android_alpha', 1)
                open(p, 'w', encoding='utf-8').write(text)
    # R is compiled once here, in small batches, into target/r.jar (pom.xml puts it on the class path):
    # as sources, its 266 classes of every resource id took most of each build's time and memory.
    classes = os.path.join(t, 'r-classes')
    shutil.rmtree(classes, ignore_errors=True)
    sources = sorted(os.path.join(d, f) for d, _, fs in os.walk(gen) for f in fs if f.endswith('.java'))
    batches = [sources[i:i + 30] for i in range(0, len(sources), 30)]
    javac = lambda b: subprocess.run(['javac', '-J-Xmx1500m', '-nowarn', '-encoding', 'UTF-8', '-d', classes] + b).returncode
    with concurrent.futures.ThreadPoolExecutor(4) as ex:
        if any(ex.map(javac, batches)):
            raise SystemExit('prepare: R failed to compile (errors above)')
    subprocess.run(['jar', 'cf', os.path.join(t, 'r.jar'), '-C', classes, '.'], check=True)
    # The compilers inline R's ids and don't see the jar change: classes built before are dropped.
    for built in ('classes', 'test-classes'):
        shutil.rmtree(os.path.join(t, built), ignore_errors=True)
    cfg = os.path.join(t, 'generated-test-resources', 'com', 'android', 'tools')
    os.makedirs(cfg, exist_ok=True)
    with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
        f.write(f'android_resource_apk={os.path.join(t, "resources.apk")}\n'
                f'android_merged_manifest={os.path.join(root, "src", "main", "AndroidManifest.xml")}\n'
                f'android_merged_assets={os.path.join(root, "src", "main", "assets")}\n'
                f'android_custom_package={app}\n')
    print(f'prepare: resources linked with {len(jobs) - 1} libraries, R for {len(packages) + 1} packages')
