<%@ page contentType="text/html; charset=GBK" %>
<html><head><title>批量上传</title></head><body>
<h3>批量上传终端和TAC</h3>
<p>终端文件每行: 行号(8) 终端编号(16) 属性编号(6) 属性值(9) 属性描述; TAC文件每行: 行号(8) TAC(9) 终端编号</p>
<h4>检查TAC冲突后上传</h4>
<p>TAC文件每行至少34个字符: 终端编号后留一个空格。</p>
<form method="post" action="tacBatchAlert.do" enctype="multipart/form-data">
终端文件: <input type="file" name="terminalFile"> TAC文件: <input type="file" name="tacFile"> 省份: <input name="prov">
<input type="submit" value="上传">
</form>
<h4>直接上传</h4>
<p>TAC文件每行33个字符即可。</p>
<form method="post" action="newTacBatch.do" enctype="multipart/form-data">
终端文件: <input type="file" name="terminalFile"> TAC文件: <input type="file" name="tacFile"> 省份: <input name="prov">
<input type="submit" value="上传">
</form>
</body></html>
