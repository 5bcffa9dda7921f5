#!/bin/sh -e
# Builds, links the resources at R.java's ids with aapt2, and runs the tests under Robolectric.
mvn -q test-compile
m=~/.m2/repository
awk '/class/{t=$5} /int/{n=$5; if(t=="style")gsub("_",".",n); print "com.ralvalia.app:" t "/" n " = " substr($7,1,10)}' src/main/java/com/ralvalia/app/R.java > target/ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/app.ap_ -I $m/org/robolectric/android-all/14-robolectric-10818077/android-all-14-robolectric-10818077.jar --manifest src/main/AndroidManifest.xml --stable-ids target/ids.txt target/res.zip
unzip -oq $m/androidx/test/monitor/1.8.0/monitor-1.8.0.aar classes.jar -d target
unzip -oq target/classes.jar -d target/test-classes
mvn test
