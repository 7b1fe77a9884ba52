#!/usr/bin/env python3
"""Build step run by maven-antrun (generate-sources): unpacks the AAR dependencies that
maven-dependency-plugin copied to <build dir>/aar-files, puts their classes into <build dir>/classes,
and makes R (package com.britetro.macgo.fiber4k and each AAR's package) and the binary
resources (<build dir>/resources.ap_) with Debian's aapt. Also tells Robolectric where they are."""
import glob, os, re, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
aars, classes = os.path.join(target, "aars"), os.path.join(target, "classes")
os.makedirs(classes, exist_ok=True)

res_dirs, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, "aar-files", "*.aar"))):
    out = os.path.join(aars, os.path.basename(aar)[:-4])
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out, [n for n in z.namelist() if not n.startswith("jni/")])
        for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs", "*.jar")):
            if os.path.isfile(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
        # Debian's aapt is aapt v1: rewrite the three newer forms it rejects
        for xml in glob.glob(os.path.join(out, "res", "*", "*.xml")):
            text = open(xml, encoding="utf-8").read()
            if os.path.basename(os.path.dirname(xml)).startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r'(<attr[^>]*name="android:[^"]+"[^>]*?)\s+format="[^"]*"', r'\1', text)
                text = re.sub(r'(<attr[^>]*?)\s+format="[^"]*"([^>]*name="android:[^"]+")', r'\1\2', text)
            else:
                text = text.replace('"@id/', '"@+id/')
            open(xml, "w", encoding="utf-8").write(text)
    if os.path.isdir(os.path.join(out, "res")):
        res_dirs.append(os.path.join(out, "res"))
    rtxt = os.path.join(out, "R.txt")
    if os.path.isfile(rtxt) and os.path.getsize(rtxt) > 0:
        manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))

manifest = os.path.join(base, "src", "main", "AndroidManifest.xml")
r_dir = os.path.join(target, "generated-sources", "r")
os.makedirs(r_dir, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", framework,
       "-S", os.path.join(base, "src", "main", "res")]
for res in res_dirs:
    cmd += ["-S", res]
cmd += ["--extra-packages", ":".join(sorted(set(packages))), "-J", r_dir,
        "-F", os.path.join(target, "resources.ap_")]
subprocess.run(cmd, check=True)

config = os.path.join(target, "test-classes", "com", "android", "tools")
os.makedirs(config, exist_ok=True)
with open(os.path.join(config, "test_config.properties"), "w") as f:
    f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.britetro.macgo.fiber4k\n"
            % (manifest, os.path.join(target, "resources.ap_")))
