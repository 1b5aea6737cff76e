#!/usr/bin/env bash
# Links the resource table with aapt, compiles R, and checks each class of R against aapt's own R.
set -euo pipefail
cd "$(dirname "$0")"
rm -rf target && mkdir -p target/aapt
aapt package -f -M src/main/AndroidManifest.xml -S src/main/res -F target/app.ap_ -J target/aapt
javac -g:none -d target/classes src/main/java/com/fenvidor/conectttd/R.java
javac -g:none -d target/aapt-classes target/aapt/R.java
cd target
ours=classes/com/fenvidor/conectttd theirs=aapt-classes/com/fenvidor/conectttd passed=0 failed=0
for class in $( (ls $ours; ls $theirs) | sort -u); do
  if cmp -s "$ours/$class" "$theirs/$class"; then
    passed=$((passed + 1))
  else
    failed=$((failed + 1)); echo "differs from aapt: ${class%.class}"
  fi
done
echo "$passed passed, $failed failed"
[ "$failed" -eq 0 ]
