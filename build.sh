#!/bin/sh
# Compiles, packs the resources under R.java's ids, and runs the tests.
set -e
mvn -q test-compile
r=~/.m2/repository
mkdir -p target/res/values
awk 'BEGIN{print"<resources>"}END{print"</resources>"}/class [a-z]/{t=$5}/ int /{sub(";","",$6);if(t=="id")print"<item type=\"id\" name=\""$4"\"/>";print"<public type=\""t"\" name=\""$4"\" id=\""$6"\"/>"}' src/main/java/com/sellerex/books103389/R.java >target/res/values/public.xml
aapt package -f -M src/main/AndroidManifest.xml -S target/res -S src/main/res --auto-add-overlay -I $r/org/robolectric/android-all/14-robolectric-10818077/*.jar -F target/app.ap_
unzip -p $r/androidx/test/monitor/*/*.aar classes.jar >target/monitor.jar
cd target/test-classes && jar xf ../monitor.jar && cd ../..
mvn test
