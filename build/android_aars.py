#!/usr/bin/env python3
"""Build step run by pom.xml (generate-sources): what Gradle's Android plugin would do with the AARs.

usage: android_aars.py BASEDIR TARGET
 1. unpacks target/aars/{main,test}/*.aar (copied there by maven-dependency-plugin) into target/aar/;
 2. extracts each AAR's classes.jar and libs/*.jar into target/classes (test-only AARs: target/test-classes);
 3. makes the AAR res/ readable by Debian's aapt v1 (<id name=x/> -> <item type="id" .../>, drops android:lStar);
 4. links src/main/res and every AAR's res/ in one aapt call into target/android/resources.ap_ and writes
    the R.java of every library package to target/generated-sources/aapt (the app's own R.java is dropped:
    the app ships its own in src/main/java).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "org.garbevio.tools"


def extract_jar(data_or_path, dest):
    with zipfile.ZipFile(data_or_path) as z:
        for n in z.namelist():
            if not n.endswith("/") and not n.startswith("META-INF/versions/") and n != "META-INF/MANIFEST.MF":
                out = os.path.join(dest, n)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, "wb") as f:
                    f.write(z.read(n))


def fix_res(res):
    for p in glob.glob(res + "/**/*.xml", recursive=True):
        s = open(p, encoding="utf-8").read()
        t = re.sub(r"<id\s+name=", '<item type="id" name=', s)
        t = re.sub(r"\s+android:lStar=\"[^\"]*\"", "", t)
        t = re.sub(r"\s*<attr\s+[^>]*name=\"android:lStar\"[^>]*/>", "", t)
        t = re.sub(r"\s*<item\s+name=\"android:lStar\"[^>]*>[^<]*</item>", "", t)
        if t != s:
            open(p, "w", encoding="utf-8").write(t)


def main():
    base, target = sys.argv[1], sys.argv[2]
    unpacked = os.path.join(target, "aar")
    shutil.rmtree(unpacked, ignore_errors=True)
    res_dirs, packages = [], []
    for kind, classes in (("main", "classes"), ("test", "test-classes")):
        for aar in sorted(glob.glob(os.path.join(target, "aars", kind, "*.aar"))):
            d = os.path.join(unpacked, os.path.basename(aar)[:-4])
            with zipfile.ZipFile(aar) as z:
                z.extractall(d)
            for jar in [os.path.join(d, "classes.jar")] + sorted(glob.glob(d + "/libs/*.jar")):
                if os.path.exists(jar):
                    extract_jar(jar, os.path.join(target, classes))
            res = os.path.join(d, "res")
            if kind == "main" and os.path.isdir(res) and os.listdir(res):
                fix_res(res)
                res_dirs.append(res)
                m = re.search(r'package="([^"]+)"', open(os.path.join(d, "AndroidManifest.xml"), encoding="utf-8").read())
                if m and m.group(1) not in packages and m.group(1) != APP_PACKAGE:
                    packages.append(m.group(1))

    gen = os.path.join(target, "generated-sources", "aapt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    os.makedirs(os.path.join(target, "android"), exist_ok=True)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", FRAMEWORK,
           "-S", os.path.join(base, "src/main/res")]
    for r in res_dirs:
        cmd += ["-S", r]
    if packages:
        cmd += ["--extra-packages", ":".join(packages)]
    cmd += ["-m", "-J", gen, "-F", os.path.join(target, "android", "resources.ap_")]
    r = subprocess.run(cmd)
    if r.returncode:
        sys.exit("aapt failed: " + " ".join(cmd))
    shutil.rmtree(os.path.join(gen, *APP_PACKAGE.split(".")), ignore_errors=True)


if __name__ == "__main__":
    main()
