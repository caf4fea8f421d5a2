#!/usr/bin/env python3
"""Resolves the flat dependency list (transitive closure, highest version wins) of the
roots in build/roots.txt from Maven Central, following Gradle module metadata where a
library publishes it (AndroidX, Kotlin multiplatform) and the POM elsewhere.
Writes build/artifacts.txt: group:artifact:version:type, one a line.
Run only when build/roots.txt changes; the build reads artifacts.txt."""
import json, os, re, sys, urllib.request, xml.etree.ElementTree as ET
from functools import lru_cache

REPO = 'https://repo.maven.apache.org/maven2'
CACHE = os.path.expanduser('~/.m2/resolve-cache')
SKIP = re.compile(r'^(org\.jetbrains\.kotlin:kotlin-stdlib.*|org\.jetbrains\.kotlin:kotlin-reflect|org\.jetbrains:annotations|com\.android\.support:.*|android\.arch\..*|androidx\.compose:compose-bom)$')


def fetch(path):
    f = os.path.join(CACHE, path)
    if os.path.exists(f):
        return open(f, 'rb').read() or None
    os.makedirs(os.path.dirname(f), exist_ok=True)
    try:
        data = urllib.request.urlopen(f'{REPO}/{path}', timeout=60).read()
    except Exception:
        data = b''
    open(f, 'wb').write(data)
    return data or None


def vkey(v):
    return [(0, int(p), '') if p.isdigit() else (1, 0, p) for p in re.split(r'[.\-]', v)]


def gpath(g, a, v, ext):
    return f"{g.replace('.', '/')}/{a}/{v}/{a}-{v}.{ext}"


def clean(v):
    if not v:
        return None
    m = re.match(r'^\[([^,\]]+)(,.*)?[\])]$', v)
    return m.group(1) if m else v


@lru_cache(None)
def pom(g, a, v):
    data = fetch(gpath(g, a, v, 'pom'))
    if not data:
        return None
    data = re.sub(rb'xmlns="[^"]+"', b'', data, count=1)
    return ET.fromstring(data)


def props_and_mgmt(g, a, v, depth=0):
    root = pom(g, a, v)
    props, mgmt = {}, {}
    if root is None or depth > 6:
        return props, mgmt
    par = root.find('parent')
    if par is not None:
        pp, pm = props_and_mgmt(par.findtext('groupId'), par.findtext('artifactId'), par.findtext('version'), depth + 1)
        props.update(pp); mgmt.update(pm)
        props.setdefault('project.parent.version', par.findtext('version'))
    props['project.version'] = v
    props['project.groupId'] = g
    for p in root.find('properties') or []:
        props[p.tag] = (p.text or '').strip()
    for d in root.findall('dependencyManagement/dependencies/dependency'):
        dg, da, dv = (sub(d.findtext(k), props) for k in ('groupId', 'artifactId', 'version'))
        if d.findtext('scope') == 'import':
            _, im = props_and_mgmt(dg, da, dv, depth + 1)
            for k, val in im.items():
                mgmt.setdefault(k, val)
        else:
            mgmt[f'{dg}:{da}'] = dv
    return props, mgmt


def sub(s, props):
    if s is None:
        return None
    for _ in range(5):
        s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    return s.strip()


def pom_deps(g, a, v):
    root = pom(g, a, v)
    if root is None:
        return 'jar', []
    props, mgmt = props_and_mgmt(g, a, v)
    packaging = root.findtext('packaging') or 'jar'
    out = []
    for d in root.findall('dependencies/dependency'):
        if d.findtext('optional') == 'true' or d.findtext('scope') in ('test', 'provided', 'system'):
            continue
        dg, da = sub(d.findtext('groupId'), props), sub(d.findtext('artifactId'), props)
        dv = clean(sub(d.findtext('version'), props) or mgmt.get(f'{dg}:{da}'))
        if dv:
            out.append((dg, da, dv))
    return packaging, out


def module(g, a, v):
    data = fetch(gpath(g, a, v, 'module'))
    return json.loads(data) if data else None


def pick_variant(mod):
    """The Android (else JVM) runtime variant of a Gradle module."""
    best = None
    for var in mod.get('variants', []):
        at = var.get('attributes', {})
        plat = at.get('org.jetbrains.kotlin.platform.type')
        usage = at.get('org.gradle.usage', '')
        if 'runtime' not in usage or at.get('org.gradle.category', 'library') != 'library':
            continue
        if at.get('org.gradle.docstype'):
            continue
        score = {'androidJvm': 3, 'jvm': 2, None: 1}.get(plat, 0)
        if plat == 'androidJvm' and var.get('available-at', {}).get('group', '').startswith('org.kodein'):
            score = 1.5
        if at.get('com.android.build.api.attributes.BuildTypeAttr') == 'debug':
            score -= 0.5
        if score > 0 and (best is None or score > best[0]):
            best = (score, var)
    return best[1] if best else None


def deps(g, a, v):
    """(packaging type, [(g,a,v)]) of one artifact."""
    mod = module(g, a, v)
    if mod:
        var = pick_variant(mod)
        if var:
            if 'available-at' in var:
                r = var['available-at']
                return None, [(r['group'], r['module'], r['version'])]
            out = []
            for d in var.get('dependencies', []):
                ver = d.get('version', {})
                dv = ver.get('strictly') or ver.get('requires') or ver.get('prefers')
                if dv:
                    out.append((d['group'], d['module'], clean(dv)))
            files = [f['name'] for f in var.get('files', [])]
            kind = 'aar' if any(f.endswith('.aar') for f in files) else ('jar' if files else None)
            return kind, out
    packaging, out = pom_deps(g, a, v)
    return ('aar' if packaging == 'aar' else 'jar' if packaging in ('jar', 'bundle') else packaging), out


@lru_cache(None)
def served(g, a):
    data = fetch(f"{g.replace('.', '/')}/{a}/maven-metadata.xml")
    return [v.decode() for v in re.findall(rb'<version>([^<]+)</version>', data or b'')]


def available(g, a, v):
    """v if the registry serves it, else the nearest served version above it (or the highest)."""
    vs = [x for x in served(g, a) if fetch(gpath(g, a, x, 'pom'))] if v not in served(g, a) or not fetch(gpath(g, a, v, 'pom')) else [v]
    if v in vs:
        return v
    stable = [x for x in vs if not re.search(r'alpha|beta|rc|dev|eap', x, re.I)] or vs
    above = sorted((x for x in stable if vkey(x) >= vkey(v)), key=vkey)
    pick = above[0] if above else (sorted(stable, key=vkey)[-1] if stable else None)
    print(f'  {g}:{a}:{v} is not served; taking {pick}', file=sys.stderr)
    return pick


def main():
    src, dst = (sys.argv[1:] + ['build/roots.txt', 'build/artifacts.txt'])[:2] if len(sys.argv) > 2 else ('build/roots.txt', 'build/artifacts.txt')
    roots = [l.split('#')[0].strip() for l in open(src)]
    roots = [tuple(r.split(':')) for r in roots if r]
    best, kinds, edges = {}, {}, {}
    queue = list(roots)
    forced = {f'{g}:{a}': v for g, a, v in roots}
    while queue:
        g, a, v = queue.pop()
        ga = f'{g}:{a}'
        if SKIP.match(ga):
            continue
        if ga in forced and v != forced[ga]:
            v = forced[ga]
        if ga in best and vkey(best[ga]) >= vkey(v):
            continue
        v = available(g, a, v)
        if v is None or (ga in best and vkey(best[ga]) >= vkey(v)):
            continue
        best[ga] = v
        kind, ds = deps(g, a, v)
        kinds[ga] = kind
        queue.extend(ds)
    with open(dst, 'w') as f:
        for ga in sorted(best):
            k = kinds[ga]
            if k in (None, 'pom'):
                continue
            f.write(f'{ga}:{best[ga]}:{k}\n')
    print(len(best), 'modules')




def pom_block():
    """Writes the libraries of artifacts.txt into pom.xml: the unpacked jars in target/libs."""
    lines = []
    for l in open('build/artifacts.txt'):
        g, a, v, k = l.strip().split(':')
        lines.append(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>'
                     f'<scope>system</scope><systemPath>${{libs}}/{g}__{a}.jar</systemPath></dependency>')
    pom = open('pom.xml').read()
    start, end = pom.index('<!-- BEGIN libs -->\n') + len('<!-- BEGIN libs -->\n'), pom.index('    <!-- END libs -->')
    open('pom.xml', 'w').write(pom[:start] + '\n'.join(lines) + '\n' + pom[end:])


main()
if len(sys.argv) <= 2:
    pom_block()
