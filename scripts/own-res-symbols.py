#!/usr/bin/env python3
"""Prints, in R.txt form, the resources defined in an app res/ folder (values, files, @+id).
Used by android-res.sh to give the app's own library packages (com.briletec.*) an R of their own."""
import os, re, sys

res = sys.argv[1]
seen = set()

def out(kind, typ, name):
    key = (kind, typ, name)
    if key not in seen:
        seen.add(key)
        print("%s %s %s 0" % (kind, typ, name.replace('.', '_')))

VALUE_TAGS = {'string': 'string', 'color': 'color', 'dimen': 'dimen', 'style': 'style', 'bool': 'bool',
              'integer': 'integer', 'array': 'array', 'string-array': 'array', 'integer-array': 'array',
              'plurals': 'plurals', 'attr': 'attr', 'fraction': 'fraction', 'drawable': 'drawable'}
for d in sorted(os.listdir(res)):
    path = os.path.join(res, d)
    typ = d.split('-')[0]
    for f in sorted(os.listdir(path)):
        if not f.endswith('.xml'):
            out('int', typ, os.path.splitext(f)[0].split('.')[0])
            continue
        text = open(os.path.join(path, f), encoding='utf-8').read()
        text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
        if typ == 'values':
            for m in re.finditer(r'<declare-styleable\s+name="([^"]+)"\s*>(.*?)</declare-styleable>', text, re.S):
                out('int[]', 'styleable', m.group(1))
                for a in re.findall(r'<attr\s+name="([^"]+)"', m.group(2)):
                    out('int', 'styleable', m.group(1) + '_' + a.replace(':', '_'))
                    if not a.startswith('android:'):
                        out('int', 'attr', a)
            body = re.sub(r'<declare-styleable.*?</declare-styleable>', '', text, flags=re.S)
            for tag, name in re.findall(r'<([a-z-]+)\s+name="([^"]+)"', body):
                if tag in VALUE_TAGS:
                    out('int', VALUE_TAGS[tag], name)
            for m in re.finditer(r'<item\s+[^>]*>', body):
                t = re.search(r'type="([^"]+)"', m.group(0)); n = re.search(r'name="([^"]+)"', m.group(0))
                if t and n:
                    out('int', t.group(1), n.group(1))
        else:
            out('int', typ, os.path.splitext(f)[0].split('.')[0])
        for i in re.findall(r'@\+id/([A-Za-z0-9_.]+)', text):
            out('int', 'id', i)
