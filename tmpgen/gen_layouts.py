import re, os, glob, sys
root = '/work/wt/csii/src/main/java'
scope = ['com/action', 'com/melvitix/core', 'com/melvitix/framework', 'com/melvitix/powerenter', 'com/melvitix/jhsmk/ui']
files = []
for s in scope:
    for dp, dn, fn in os.walk(os.path.join(root, s)):
        for f in fn:
            if f.endswith('.java'):
                files.append(os.path.join(dp, f))

def imports(src):
    m = {}
    pkg = re.search(r'^package ([\w.]+);', src, re.M).group(1)
    for imp in re.findall(r'^import ([\w.]+);', src, re.M):
        m[imp.split('.')[-1]] = imp
    return m, pkg

STD = {'View': 'View', 'TextView': 'TextView', 'Button': 'Button', 'EditText': 'EditText', 'ImageView': 'ImageView',
       'LinearLayout': 'LinearLayout', 'RelativeLayout': 'RelativeLayout', 'FrameLayout': 'FrameLayout',
       'CheckBox': 'CheckBox', 'ListView': 'ListView', 'GridView': 'GridView', 'RadioButton': 'RadioButton',
       'RadioGroup': 'RadioGroup', 'ScrollView': 'ScrollView', 'ProgressBar': 'ProgressBar', 'ViewGroup': 'FrameLayout',
       'ImageButton': 'ImageButton', 'Switch': 'Switch', 'WebView': 'WebView', 'ViewPager': 'android.support.v4.view.ViewPager'}

def resolve(t, imp, pkg):
    if t in STD:
        return STD[t]
    if t in imp:
        return imp[t]
    return pkg + '.' + t

layout_ids = {}   # layout -> {id: type}
layout_src = {}
for f in files:
    src = open(f, encoding='utf-8').read()
    lays = re.findall(r'R\.layout\.(\w+)', src)
    if not lays:
        continue
    imp, pkg = imports(src)
    ids = {}
    srcs = [(src, imp, pkg)]
    base = f[:-5]
    for comp in glob.glob(base + '_ViewBinding.java') + glob.glob(base + '$*_ViewBinding.java'):
        cs = open(comp, encoding='utf-8').read()
        ci, cp = imports(cs)
        srcs.append((cs, ci, cp))
    for s, i, p in srcs:
        for idn, t in re.findall(r'findRequiredViewAsType\(\s*\w+,\s*R\.id\.(\w+),\s*"[^"]*",\s*([\w.]+)\.class', s):
            ids[idn] = resolve(t, i, p)
        for idn, t in re.findall(r'castView\(\s*\w+,\s*R\.id\.(\w+),\s*"[^"]*",\s*([\w.]+)\.class', s):
            ids[idn] = resolve(t, i, p)
        for idn in re.findall(r'findRequiredView\(\s*\w+,\s*R\.id\.(\w+)', s):
            ids.setdefault(idn, 'View')
        for t, idn in re.findall(r'\(\s*([\w.]+)\s*\)\s*[\w.()]*findViewById\(\s*R\.id\.(\w+)\s*\)', s):
            ids[idn] = resolve(t, i, p)
        for idn in re.findall(r'findViewById\(\s*R\.id\.(\w+)\s*\)', s):
            ids.setdefault(idn, 'View')
        for idn, t in re.findall(r'@BindView\(R\.id\.(\w+)\)\s*(?:public |private |protected )?([\w.]+)', s):
            ids[idn] = resolve(t, i, p)
        for idn in re.findall(r'R\.id\.(\w+)', s):
            ids.setdefault(idn, 'View')
    for l in lays:
        layout_ids.setdefault(l, {})
        layout_src.setdefault(l, []).append(os.path.relpath(f, root))
        if len(set(lays)) == 1:
            layout_ids[l].update(ids)

for l in sorted(layout_ids):
    print(l, layout_src[l], layout_ids[l])

SKIP = {'activity_main', 'activity_setting', 'view_home_func_grid_item', 'layout_select_alert', 'item_select_alert'}
BTN = {'btn_submit': '提交', 'btn_next': '下一步', 'btn_get_sms': '获取验证码', 'btn_login': '登录', 'btn_register': '注册',
       'btn_regist': '注册', 'btn_recharge': '充值', 'btn_login_out': '退出登录', 'dialog_hint_submit': '确定',
       'dialog_hint_cancel': '取消'}
GROUPS = {'LinearLayout', 'RelativeLayout', 'FrameLayout', 'RadioGroup', 'ScrollView'}

def tag_for(t):
    return t

def view_xml(idn, t, indent='    '):
    tag = tag_for(t)
    short = t.split('.')[-1]
    w = 'match_parent'
    h = 'wrap_content'
    extra = ''
    if short in ('RecyclerView', 'ListView', 'GridView', 'CSIIWebView', 'WebView', 'NoScrollViewPager', 'ViewPager'):
        h = '0dp'
        extra += '\n%s    android:layout_weight="1"' % indent
    if short in ('CIViewPager',):
        h = '160dp'
    if short == 'View' and idn.startswith('v_'):
        h = '1dp'
        extra += '\n%s    android:background="@color/csii_divider"' % indent
    if short in ('ImageView', 'CircleImageView') and idn not in ('background',):
        w = 'wrap_content'
        if idn in ('iv_detail', 'iv_bottom_banner'):
            w = 'match_parent'; h = '160dp'
            extra += '\n%s    android:scaleType="centerCrop"' % indent
        else:
            h = '48dp'; w = '48dp'
    if idn == 'background':
        h = 'match_parent'
        extra += '\n%s    android:scaleType="centerCrop"\n%s    android:background="@color/csii_splash"' % (indent, indent)
    if short in ('Button', 'RadioButton'):
        if idn in BTN:
            extra += '\n%s    android:text="%s"' % (indent, BTN[idn])
        elif idn.startswith('radio_'):
            extra += '\n%s    android:text="%s"' % (indent, {'radio_1': '首页', 'radio_2': '收藏', 'radio_3': '银行', 'radio_4': '更多'}[idn])
    if short in GROUPS and short != 'RadioGroup':
        extra += '\n%s    android:minHeight="48dp"\n%s    android:orientation="horizontal"' % (indent, indent) if short == 'LinearLayout' else '\n%s    android:minHeight="48dp"' % indent
    if short == 'EditText':
        extra += '\n%s    android:singleLine="true"' % indent
    if short == 'TextView' and idn in ('tv_title', 'head_title', 'tv_head_title'):
        extra += '\n%s    android:gravity="center"\n%s    android:textSize="18sp"' % (indent, indent)
    return '%s<%s\n%s    android:id="@+id/%s"\n%s    android:layout_width="%s"\n%s    android:layout_height="%s"%s />\n' % (
        indent, tag, indent, idn, indent, w, indent, h, extra)

def group_open(idn, t, indent):
    short = t.split('.')[-1]
    o = 'vertical' if short == 'RadioGroup' else 'horizontal'
    return '%s<%s\n%s    android:id="@+id/%s"\n%s    android:layout_width="match_parent"\n%s    android:layout_height="wrap_content"\n%s    android:minHeight="48dp"\n%s    android:orientation="%s">\n' % (indent, t, indent, idn, indent, indent, indent, indent, 'horizontal' if short in ('LinearLayout','RadioGroup') else o)

outdir = '/work/wt/csii/src/main/res/layout'
os.makedirs(outdir, exist_ok=True)
for l, ids in sorted(layout_ids.items()):
    if l in SKIP:
        continue
    body = ''
    items = list(ids.items())
    # put each row group (ll_x) around its tv_x / iv_x children; radio buttons inside the radio group
    used = set()
    parent_of = {}
    for g, gt in items:
        if gt.split('.')[-1] in ('LinearLayout', 'RelativeLayout') and g.startswith('ll_') and g != 'll_back':
            for k, v in items:
                if k != g and v.split('.')[-1] not in GROUPS and (k.endswith('_' + g[3:]) or k == 'v_' + g[3:]):
                    parent_of[k] = g
    order = []
    for idn, t in items:
        if idn in parent_of:
            if parent_of[idn] not in order:
                order.append(parent_of[idn])
        elif idn not in order:
            order.append(idn)
    for k, v in items:
        if k not in order and k not in parent_of:
            order.append(k)
    items_d = dict(items)
    items = [(k, items_d[k]) for k in order] + [(k, items_d[k]) for k in parent_of]
    for idn, t in items:
        if idn in used:
            continue
        short = t.split('.')[-1]
        if short == 'RadioGroup':
            kids = [(k, v) for k, v in items if v.split('.')[-1] == 'RadioButton']
            body += group_open(idn, t, '    ')
            for k, v in kids:
                body += view_xml(k, v, '        ').replace('android:layout_width="match_parent"', 'android:layout_width="0dp"\n            android:layout_weight="1"', 1)
                used.add(k)
            body += '    </%s>\n' % t
            used.add(idn)
            continue
        if short in ('LinearLayout', 'RelativeLayout') and idn.startswith('ll_'):
            stem = idn[3:]
            kids = [(k, v) for k, v in items if k not in used and k != idn and v.split('.')[-1] not in GROUPS
                    and (k.endswith('_' + stem) or k == 'v_' + stem)]
            if idn == 'll_back':
                kids = [(k, v) for k, v in items if k == 'tv_title']
            if kids:
                if idn == 'll_back':
                    body += group_open(idn, t, '    ')
                    body += '        <TextView\n            android:layout_width="wrap_content"\n            android:layout_height="wrap_content"\n            android:layout_gravity="center_vertical"\n            android:text="返回" />\n'
                else:
                    body += group_open(idn, t, '    ')
                for k, v in kids:
                    body += view_xml(k, v, '        ').replace('android:layout_width="match_parent"', 'android:layout_width="0dp"\n            android:layout_weight="1"', 1) if v.split('.')[-1] not in ('View','ImageView') else view_xml(k, v, '        ')
                    used.add(k)
                body += '    </%s>\n' % t
                used.add(idn)
                continue
        if short in ('RelativeLayout',) and idn == 'mainhead_rl':
            kids = [(k, v) for k, v in items if k in ('head_back', 'head_title')]
            body += '    <RelativeLayout\n        android:id="@+id/mainhead_rl"\n        android:layout_width="match_parent"\n        android:layout_height="48dp">\n'
            for k, v in kids:
                x = view_xml(k, v, '        ')
                if k == 'head_title':
                    x = x.replace('android:layout_width="match_parent"', 'android:layout_width="match_parent"\n            android:layout_centerVertical="true"', 1)
                else:
                    x = x.replace('android:layout_height="48dp"', 'android:layout_height="48dp"\n            android:layout_centerVertical="true"\n            android:src="@drawable/csii_back"', 1)
                body += x
                used.add(k)
            body += '    </RelativeLayout>\n'
            used.add(idn)
            continue
        body += view_xml(idn, t)
        used.add(idn)
    xml = '<?xml version="1.0" encoding="utf-8"?>\n<LinearLayout xmlns:android="http://schemas.android.com/apk/res/android"\n    android:layout_width="match_parent"\n    android:layout_height="match_parent"\n    android:background="@android:color/white"\n    android:orientation="vertical">\n\n' + body + '\n</LinearLayout>\n'
    open(os.path.join(outdir, l + '.xml'), 'w').write(xml)
print('written')
